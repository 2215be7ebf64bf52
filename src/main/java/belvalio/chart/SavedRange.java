package belvalio.chart;

import org.jfree.data.Range;

/**
 * A time range a chart was zoomed to, from its lower to its upper bound in milliseconds.
 */
public class SavedRange {

    private double lower;
    private double upper;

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

    /**
     * Narrows the range to the target's bounds: each bound is moved inside the target.
     */
    public void clip(Range target) {
        lower = target.constrain(lower);
        upper = target.constrain(upper);
    }
}
