package jclient;

/** Writes a volatility as the columns show it: a percent; daily and annual figures read alike. */
public class VolatilityFormatter {

    /** The volatility as text; empty for the not-set mark (Double.MAX_VALUE). */
    public static String format(double volatility, boolean daily) {
        if (!MarketData.isValid(volatility))
            return "";
        synchronized (ClientFormats.VOLATILITY_FORMAT) {
            return ClientFormats.VOLATILITY_FORMAT.format(volatility);
        }
    }
}
