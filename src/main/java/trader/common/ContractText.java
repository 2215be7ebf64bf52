package trader.common;

import java.text.DecimalFormat;

/**
 * Values of contracts and orders as numbers and texts.
 */
public class ContractText {
    private static final DecimalFormat VALUE_FORMAT = new DecimalFormat("#,##0.00");

    /**
     * The middle of bid and ask. A missing side (Double.MAX_VALUE or NaN) gives Double.MAX_VALUE,
     * unless oneSided allows the other side alone.
     */
    public static double midPoint(boolean oneSided, double bid, double ask) {
        boolean hasBid = isValid(bid);
        boolean hasAsk = isValid(ask);
        if (hasBid && hasAsk)
            return (bid + ask) / 2;
        if (oneSided && hasBid)
            return bid;
        if (oneSided && hasAsk)
            return ask;
        return Double.MAX_VALUE;
    }

    private static boolean isValid(double price) {
        return price != Double.MAX_VALUE && !Double.isNaN(price);
    }

    public static synchronized String formatValue(double value) {
        return VALUE_FORMAT.format(value);
    }
}
