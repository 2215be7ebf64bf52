package broker.riskfeed;

public class RiskNavPosition {
}
