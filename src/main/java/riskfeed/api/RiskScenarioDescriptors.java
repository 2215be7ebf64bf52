package riskfeed.api;

public class RiskScenarioDescriptors {
}
