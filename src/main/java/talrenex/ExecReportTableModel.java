package talrenex;

public class ExecReportTableModel {
    /** Where a trades table takes its reports from: the report storage, or the session's executions. */
    public static enum ReportSourceEnum {
        REPORT_STORAGE,
        EXEC_REPORT_MGR
    }
}
