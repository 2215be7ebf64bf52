/*
 * A fixed set of tool configuration kinds held as constants. The private constructor allows no
 * others, and because equals is not overridden, two kinds are equal only when they are the same
 * constant. Each kind's name becomes TraderConfig's config name.
 */
package trader.configuration.data;

/**
 * The kind of a tool configuration; its name keys the configuration.
 */
public class ConfigType {
    public static final ConfigType SCANNER = new ConfigType("Scanner");
    public static final ConfigType MARKET_DEPTH = new ConfigType("Market_Depth");
    public static final ConfigType ROLLOVER_OPTIONS = new ConfigType("Rollover_Options");
    public static final ConfigType WRITE_OPTIONS = new ConfigType("Write_Options");
    public static final ConfigType WRITE_OPTIONS_HOTKEYS = new ConfigType("Write_Options_Hotkeys");
    public static final ConfigType QUOTE_MATRIX = new ConfigType("Quote_Matrix");
    public static final ConfigType REBALANCE = new ConfigType("Rebalance");
    public static final ConfigType TIME_AND_SALES = new ConfigType("Time_And_Sales");
    public static final ConfigType CHART_TRADER = new ConfigType("Chart_Trader");

    private final String name;

    private ConfigType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Prints as its name, so MARKET_DEPTH shows as Market_Depth.
     */
    public String toString() {
        return name;
    }

    public static final ConfigType OPTION_TRADER = new ConfigType("Option_Trader");

    public static final ConfigType ORDER_CONFIRM = new ConfigType("Order_Confirm");
}
