package broker.riskfeed;

public class ContractRisk {
}
