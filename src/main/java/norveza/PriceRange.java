package norveza;

/**
 * Price distance checks of the click trader and the book summaries.
 */
public class PriceRange {
    private static final double EPSILON = 1e-9;

    /** True when price lies within range of the reference price, either side. */
    public static boolean isInRange(double price, double reference, double range) {
        return Math.abs(price - reference) <= range + EPSILON;
    }
}
