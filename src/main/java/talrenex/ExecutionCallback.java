/*
 * Receives an execution report together with its commission report and commission patch.
 */
package talrenex;

public interface ExecutionCallback {
    void onExecution(ExecReportElement order,
                     CommissionReport report, Commission patch);
}
