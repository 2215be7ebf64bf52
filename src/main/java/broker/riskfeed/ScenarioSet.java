package broker.riskfeed;

public class ScenarioSet {
}
