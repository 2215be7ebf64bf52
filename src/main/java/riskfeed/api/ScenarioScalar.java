package riskfeed.api;

public class ScenarioScalar {
}
