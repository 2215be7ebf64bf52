package broker.riskfeed;

public class ContractParameterNode {
}
