package jhelp;

import java.util.HashMap;

/**
 * Help topics of windows and settings nodes; HELP_IDS maps node names to topic ids.
 */
public class HelpMappings {
    public static final HashMap HELP_IDS = new HashMap();

    public static final HelpTopic BASKET_TRADER_HELP = new HelpTopic("BASKET_TRADER_HELP");
    public static final HelpTopic PORTFOLIO = new HelpTopic("PORTFOLIO");
    public static final HelpTopic DEFAULT_TOPIC = new HelpTopic("DEFAULT_TOPIC");
    public static final HelpTopic LOAD_SETTINGS_TOPIC = new HelpTopic("LOAD_SETTINGS_TOPIC");
}
