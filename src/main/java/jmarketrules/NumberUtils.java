package jmarketrules;

public class NumberUtils {
    /** The value rounded half up to the number of decimals: round(1.23456, 3) is 1.235. */
    public static double round(double value, int decimals) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        return new java.math.BigDecimal(Double.toString(value)).setScale(decimals, java.math.RoundingMode.HALF_UP).doubleValue();
    }
}
