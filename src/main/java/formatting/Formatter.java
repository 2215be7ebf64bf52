package formatting;

import java.text.SimpleDateFormat;
import java.util.Date;

import jclient.Contract2;

import jutils.StringUtils;

/**
 * Formats prices and times for display; a value that is not set (Double.MAX_VALUE) shows as empty
 * text.
 */
public class Formatter {
    public String format(double value) {
        return StringUtils.formatPrice(value);
    }

    public String formatTime(long millis) {
        return new SimpleDateFormat("HH:mm:ss").format(new Date(millis));
    }

    public static String formatBid(double bid) {
        return StringUtils.formatPrice(bid);
    }

    public static String formatAsk(double ask) {
        return StringUtils.formatPrice(ask);
    }

    /** In the price format of the underlying when it has one. */
    public static String formatLast(Contract2 underlying, double last) {
        return formatFor(underlying, last);
    }

    public static String formatMid(Contract2 underlying, double mid) {
        return formatFor(underlying, mid);
    }

    private static String formatFor(Contract2 contract, double value) {
        Formatter f = contract == null ? null : contract.getFormatter();
        return f != null ? f.format(value) : StringUtils.formatPrice(value);
    }
}
