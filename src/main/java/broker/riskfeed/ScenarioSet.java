package broker.riskfeed;

import java.util.ArrayList;
import java.util.List;

import riskfeed.api.RiskScenarioITF;

/**
 * The scenarios of the risk metrics, in the order their measures are stored.
 */
public class ScenarioSet {
    private final List scenarios;

    public ScenarioSet(List scenarios) {
        this.scenarios = new ArrayList(scenarios);
    }

    public int[] getScenarioIds() {
        int[] ids = new int[scenarios.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = ((RiskScenarioITF) scenarios.get(i)).getScenarioId();
        }
        return ids;
    }

    /**
     * Position of the scenario with the id, or -1.
     */
    public int indexOf(int scenarioId) {
        for (int i = 0; i < scenarios.size(); i++) {
            if (((RiskScenarioITF) scenarios.get(i)).getScenarioId() == scenarioId) {
                return i;
            }
        }
        return -1;
    }

    public RiskScenarioITF getScenario(int scenarioId) {
        int index = indexOf(scenarioId);
        return index < 0 ? null : (RiskScenarioITF) scenarios.get(index);
    }
}
