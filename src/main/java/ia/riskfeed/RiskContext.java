package ia.riskfeed;

public class RiskContext {
}
