package broker.riskfeed;

public class RiskPositionImpl {
}
