package talrenex;

import java.util.Map;

/** The contracts of the executions read from a trades file: each report's execution gets its contract. */
public class ContractRegistry {
    public static void addContract(Map reports, ExecReport report) {
        ExecReportElement element = (ExecReportElement) reports.get(new ExecKey(report.getOrderRef(), report.getExecRef()));
        if (element != null && element.getContract() == null)
            element.setContract(report.getContract());
    }
}
