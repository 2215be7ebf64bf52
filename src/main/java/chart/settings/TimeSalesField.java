/*
 * Four fixed instances built by the private constructor act as an enumeration. Each pairs a name,
 * kept in the display config and returned by toString, with a label key.
 */
package chart.settings;

/**
 * The kinds of data a time and sales window can show.
 */
public class TimeSalesField {

    public static final TimeSalesField TRADES = new TimeSalesField("TRADES", "Trades");
    public static final TimeSalesField BIDS = new TimeSalesField("BIDS", "Bids");
    public static final TimeSalesField ASKS = new TimeSalesField("ASKS", "Asks");
    public static final TimeSalesField DATE_TIME = new TimeSalesField("DATE_TIME", "Date_Time");

    private static final TimeSalesField[] ALL = {TRADES, BIDS, ASKS, DATE_TIME};

    private final String name;
    private final String labelKey;

    private TimeSalesField(String name, String labelKey) {
        this.name = name;
        this.labelKey = labelKey;
    }

    /**
     * Returns a copy, so callers cannot change the shared array; the order is TRADES, BIDS, ASKS,
     * DATE_TIME.
     */
    public static TimeSalesField[] values() {
        return ALL.clone();
    }

    public String getName() {
        return name;
    }

    public String getLabelKey() {
        return labelKey;
    }

    @Override
    public String toString() {
        return name;
    }
}
