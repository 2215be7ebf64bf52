package solleza.indicator;

/** The keys the chart's indicator manager keeps an indicator's lookback under. */
public class IndicatorKeys {
    /** An indicator's key is its name, as the simple callbacks register it. */
    public static String keyOf(String name) {
        return name;
    }
}
