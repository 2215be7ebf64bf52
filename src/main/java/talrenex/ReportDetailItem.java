package talrenex;

/** One line of a position breakdown: a name and its quantity. */
public class ReportDetailItem {
    private final String name;
    private final double value;

    public ReportDetailItem(String name, double value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public double getValue() {
        return value;
    }
}
