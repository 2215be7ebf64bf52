package feature.timerange;

public class ContractRequest {
}
