package talrenex;

/** One execution as the trades view lists it: a view over its execution report. */
public class Execution {
    private final ExecReportElement report;

    public Execution(ExecReportElement report) {
        this.report = report;
    }

    public ExecReportElement getReport() {
        return report;
    }

    public int getId() {
        return report.getId();
    }

    public char getSide() {
        return report.getSide();
    }

    public int getQuantity() {
        return report.getQuantity();
    }

    public String getDescription() {
        return report.getDescription();
    }

    /** The key of the order this execution filled. */
    public jibtypes.OrderKey getOrderKey() {
        return new jibtypes.OrderKey(report.getOrderId());
    }
}
