package riskfeed.api;

public class RiskMeasureDescriptors {
}
