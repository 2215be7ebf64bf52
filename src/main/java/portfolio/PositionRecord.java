package portfolio;

/**
 * Helpers for the position totals of the portfolio rows, where Double.MAX_VALUE stands for a
 * value that is not known.
 */
public class PositionRecord {
    /**
     * A known value: not the sentinel, and not one that rounds to Integer.MAX_VALUE.
     */
    public static boolean isValid(double value) {
        return value != Double.MAX_VALUE && round(value) != Integer.MAX_VALUE;
    }

    /**
     * The value rounded to a whole number; the sentinel stays recognisable as Integer.MAX_VALUE.
     */
    public static int round(double value) {
        return value == Double.MAX_VALUE ? Integer.MAX_VALUE : (int) Math.round(value);
    }
}
