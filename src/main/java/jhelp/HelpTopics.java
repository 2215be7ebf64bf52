/*
 * Seven HelpTopic constants for pages and actions, each id equal to its field name. Since
 * HelpTopic extends StartupPolicy, any of them can be applied to set the current help id, or shown
 * to open it in the help window.
 */
package jhelp;

/**
 * Help topics of the program's pages and actions.
 */
public class HelpTopics {
    public static final HelpTopic BUTTONS_PANEL = new HelpTopic("BUTTONS_PANEL");
    public static final HelpTopic STOCK_LOAN_BORROW = new HelpTopic("STOCK_LOAN_BORROW");
    public static final HelpTopic YIELD_OPTIMIZER = new HelpTopic("YIELD_OPTIMIZER");
    public static final HelpTopic HELP_FILE = new HelpTopic("HELP_FILE");
    public static final HelpTopic HELP_RESTORE = new HelpTopic("HELP_RESTORE");
    public static final HelpTopic HELP_CLEAR = new HelpTopic("HELP_CLEAR");
    public static final HelpTopic MARKET_VALUE = new HelpTopic("MARKET_VALUE");
}
