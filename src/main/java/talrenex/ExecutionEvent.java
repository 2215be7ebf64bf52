/*
 * Carries one execution report as an event, set once at construction and never replaced.
 */
package talrenex;

public class ExecutionEvent {

    private final ExecReportElement execution;

    public ExecutionEvent(ExecReportElement execution) {
        this.execution = execution;
    }

    /** The execution reported. */
    public ExecReportElement getExecution() {
        return execution;
    }
}
