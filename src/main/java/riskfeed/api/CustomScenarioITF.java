package riskfeed.api;

public interface CustomScenarioITF {
}
