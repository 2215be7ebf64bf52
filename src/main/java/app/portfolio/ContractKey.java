package app.portfolio;

public class ContractKey {
}
