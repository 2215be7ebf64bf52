package util;

import jutils.StringUtils;

/** Checks of numbers. */
public class NumberUtils {
    /** A price that is set, finite and not zero. */
    public static boolean isNonZeroNumber(double d) {
        return StringUtils.isValid(d) && d != 0;
    }
}
