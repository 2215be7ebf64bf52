package feature.diagnostics.contracts;

public class ContractsPage {
}
