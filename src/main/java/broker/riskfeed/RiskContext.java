package broker.riskfeed;

public class RiskContext {
}
