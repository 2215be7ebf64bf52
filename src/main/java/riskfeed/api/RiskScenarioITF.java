package riskfeed.api;

public interface RiskScenarioITF {
}
