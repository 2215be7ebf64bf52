package belvalio.chart;

/**
 * A time range a chart was zoomed to, from its lower to its upper bound in milliseconds.
 */
public class SavedRange {

    private final double lower;
    private final double upper;

    public SavedRange(double lower, double upper) {
        this.lower = lower;
        this.upper = upper;
    }

    public double getLower() {
        return lower;
    }

    public double getUpper() {
        return upper;
    }

    public long getStart() {
        return Math.round(lower);
    }

    public long getEnd() {
        return Math.round(upper);
    }
}
