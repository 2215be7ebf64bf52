package talrenex;

import java.util.Map;

/** Executions by their id. */
public class ExecutionMap {
    /** Stores the execution under its id, replacing an earlier one of the same id. */
    static void update(Map map, Execution execution) {
        map.put(Integer.valueOf(execution.getId()), execution);
    }
}
