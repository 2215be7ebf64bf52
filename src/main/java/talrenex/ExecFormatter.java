package talrenex;

/** The trades table's "Execution" text: each execution is described by its security type. */
public class ExecFormatter {
    public String format(ExecReportElement exec) {
        return exec.getSecType().formatExecution(exec);
    }
}
