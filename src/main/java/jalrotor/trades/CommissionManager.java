package jalrotor.trades;

import java.util.HashMap;
import java.util.Map;

import talrenex.CommissionReport;
import talrenex.ExecReportElement;

/**
 * The commission reports of a trades storage, by execution id: a report read from the trades file
 * takes its commission from them.
 */
public class CommissionManager {
    private final Map reports = new HashMap();

    public synchronized void add(CommissionReport report) {
        reports.put(report.getExecId(), report);
    }

    /** Whether any commission report is held. */
    public synchronized boolean hasRecord() {
        return !reports.isEmpty();
    }

    public synchronized void reset() {
        reports.clear();
    }

    /** The execution takes the figures of its commission report, where one is held. */
    public void apply(ExecReportElement execution, String symbol) {
        CommissionReport report;
        synchronized (this) {
            report = (CommissionReport) reports.get(execution.getExecId());
        }
        if (report != null)
            execution.reload(report, null);
    }
}
