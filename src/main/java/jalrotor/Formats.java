package jalrotor;

import jutils.StringUtils;

/**
 * Text of account values: the raw number as the feed sends it, or grouped with two decimals for
 * display. An unset value (Double.MAX_VALUE or empty text) gives null.
 */
public class Formats {
    public static String format(double value, boolean formatted) {
        if (StringUtils.isInvalid(value)) {
            return null;
        }
        return formatted ? StringUtils.formatAmount(value) : StringUtils.formatNumber(value);
    }

    public static String format(String value, boolean formatted) {
        if (StringUtils.isEmpty(value)) {
            return null;
        }
        if (!formatted) {
            return value;
        }
        double d = jutils.NumberUtils.parseDouble(value);
        return d == Double.MAX_VALUE ? value : StringUtils.formatAmount(d);
    }
}
