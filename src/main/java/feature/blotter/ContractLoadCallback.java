package feature.blotter;

public class ContractLoadCallback {
}
