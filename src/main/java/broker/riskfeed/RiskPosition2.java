package broker.riskfeed;

public class RiskPosition2 {
}
