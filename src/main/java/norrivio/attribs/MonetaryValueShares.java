package norrivio.attribs;

import jutils.StringUtils;

/**
 * The size of an order given as a money amount instead of a number of shares.
 */
public class MonetaryValueShares {
    /** The amount with cents; empty when it is not set. */
    public static String format(double amount) {
        return StringUtils.isSet(amount) ? StringUtils.formatAmount(amount) : "";
    }
}
