package trader.common;

/**
 * Help topics of dialogs; each is the HelpLink of the same name.
 */
public class HelpContext {
    public static final HelpLink REAL_TIME_CHART = HelpLink.REAL_TIME_CHART;
}
