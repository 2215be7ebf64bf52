package riskfeed.api;

public class RiskPositionDescriptors {
}
