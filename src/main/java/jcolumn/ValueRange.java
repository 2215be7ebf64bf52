package jcolumn;

/**
 * The range an editor offers for a value: the value it starts from, the step between values and
 * the largest value.
 */
public class ValueRange {
    private final double value;
    private final int step;
    private final int maximum;

    private ValueRange(double value, int step, int maximum) {
        this.value = value;
        this.step = step;
        this.maximum = maximum;
    }

    public static ValueRange of(double value, int step, int maximum) {
        return new ValueRange(value, step, maximum);
    }
}
