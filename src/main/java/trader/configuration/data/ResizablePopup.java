package trader.configuration.data;

public class ResizablePopup {
    /** The configuration kind of the time and sales window's hotkeys. */
    public static final ConfigType TIME_AND_SALES = ConfigType.TIME_AND_SALES;
}
