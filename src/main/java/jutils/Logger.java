package jutils;

/**
 * Logging and value checks of the position code; the same rules as StringUtils.
 */
public class Logger {
    public static void log(String message) {
        StringUtils.log(message);
    }

    public static boolean isZero(double d) {
        return StringUtils.isZero(d);
    }

    public static boolean isValid(double d) {
        return StringUtils.isValid(d);
    }

    public static boolean isInvalid(double d) {
        return StringUtils.isInvalid(d);
    }

    public static boolean isNotEmpty(String s) {
        return StringUtils.isNotEmpty(s);
    }

    public static boolean nearlyEqual(double a, double b, double increment) {
        return StringUtils.nearlyEqual(a, b, increment);
    }

    /** A value that is set and above zero. */
    public static boolean isPositive(double d) {
        return StringUtils.isValid(d) && d > 0;
    }

    public static void error(String message) {
        StringUtils.error(message);
    }
}
