package feature.roe;

public class ContractDefItem {
}
