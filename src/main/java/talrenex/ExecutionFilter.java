package talrenex;

/** Chooses the executions an activity view shows; this base sets no condition and keeps all. */
public class ExecutionFilter {
    public boolean accepts(ExecReportElement element) {
        return true;
    }
}
