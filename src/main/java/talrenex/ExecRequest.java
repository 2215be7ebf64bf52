package talrenex;

/** A request for execution reports: it is handed each report, then told when all have come or the list is cleared. */
public interface ExecRequest {
    void onReport(ExecReportElement report, boolean update);

    void onFinished();

    void onCleared();
}
