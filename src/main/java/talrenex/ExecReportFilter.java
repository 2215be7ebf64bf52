package talrenex;

/** Chooses execution reports: accept says whether a report is kept. */
public abstract class ExecReportFilter {
    public abstract boolean accept(ExecReportElement element);
}
