/*
 * Keeps a contract's miscellaneous statistics as doubles and gives each one both raw and as text.
 * All text goes through number or price, which return null while MarketData.isValid rejects the
 * value.
 */
package jclient;

import java.text.DecimalFormat;

import jmarketrules.MarketRule;

/**
 * The miscellaneous statistics of a contract's market data: average volumes, trade count and rate,
 * and the 13, 26 and 52 week highs and lows. A value the server has not sent is Double.MAX_VALUE;
 * its text is then null.
 */
public class MiscStats implements RecordListener {
    private double averageFxVolume = Double.MAX_VALUE;
    private double averageVolume = Double.MAX_VALUE;
    private double tradeCount = Double.MAX_VALUE;
    private double tradeRate = Double.MAX_VALUE;
    private double week13High = Double.MAX_VALUE;
    private double week13Low = Double.MAX_VALUE;
    private double week26High = Double.MAX_VALUE;
    private double week26Low = Double.MAX_VALUE;
    private double week52High = Double.MAX_VALUE;
    private double week52Low = Double.MAX_VALUE;

    /**
     * A new DecimalFormat is built on each call, so no format instance is shared between callers.
     * For example, 1234567 with "#,##0" gives "1,234,567" where the locale groups with commas.
     */
    private static String number(double value, String pattern) {
        return MarketData.isValid(value) ? new DecimalFormat(pattern).format(value) : null;
    }

    /** The price as the market's rule writes it; plain where the contract has no rule yet. */
    private static String price(double value, MarketRule format) {
        // Validity is checked before a format is chosen, so the market rule never receives a value
        // that was not sent.
        if (!MarketData.isValid(value))
            return null;
        // The plain pattern keeps at least two and at most eight decimals: 12.5 gives "12.50", and
        // 0.123456789 gives "0.12345679".
        return format != null ? format.format(value) : number(value, "0.00######");
    }

    public Object getAverageFxVolume() {
        return number(averageFxVolume, "#,##0");
    }

    /**
     * The raw value may still be Double.MAX_VALUE, so callers that compare or add it must check it
     * first.
     */
    public double getAverageFxVolumeValue() {
        return averageFxVolume;
    }

    public Object getAverageVolume() {
        return number(averageVolume, "#,##0");
    }

    public double getAverageVolumeValue() {
        return averageVolume;
    }

    public double getTradeCount() {
        return tradeCount;
    }

    public Object getTradeCountText() {
        return number(tradeCount, "#,##0");
    }

    public double getTradeRate() {
        return tradeRate;
    }

    public Object getTradeRateText() {
        // This pattern allows up to two decimals: 3.456 gives "3.46", and 3.0 gives "3".
        return number(tradeRate, "#,##0.##");
    }

    public double getWeek13HighValue() {
        return week13High;
    }

    public double getWeek13LowValue() {
        return week13Low;
    }

    public double getWeek26HighValue() {
        return week26High;
    }

    public double getWeek26LowValue() {
        return week26Low;
    }

    public double getWeek52HighValue() {
        return week52High;
    }

    public double getWeek52LowValue() {
        return week52Low;
    }

    /**
     * The format may be null, in which case the plain pattern of price is used.
     */
    public Object getWeek13High(MarketRule format) {
        return price(week13High, format);
    }

    public Object getWeek13Low(MarketRule format) {
        return price(week13Low, format);
    }

    public Object getWeek26High(MarketRule format) {
        return price(week26High, format);
    }

    public Object getWeek26Low(MarketRule format) {
        return price(week26Low, format);
    }

    public Object getWeek52High(MarketRule format) {
        return price(week52High, format);
    }

    public Object getWeek52Low(MarketRule format) {
        return price(week52Low, format);
    }

    /**
     * The value is stored as given, so passing Double.MAX_VALUE marks it as not sent again.
     */
    public void setWeek52High(double week52High) {
        this.week52High = week52High;
    }
}
