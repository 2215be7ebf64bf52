package broker.riskfeed;

public class RiskMetricsSource {
}
