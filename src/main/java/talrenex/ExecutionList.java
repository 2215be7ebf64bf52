package talrenex;

import java.util.ArrayList;

/**
 * Execution reports in the order they came.
 */
public class ExecutionList extends ArrayList {
    public ExecReport reportAt(int i) {
        return (ExecReport) get(i);
    }
}
