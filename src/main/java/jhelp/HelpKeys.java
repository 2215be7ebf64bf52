/*
 * Holds five HelpTopic constants whose ids equal their field names; each is built once when the
 * class loads, and calling show on one opens that id in the help window.
 */
package jhelp;

/**
 * Help topics that the program registers at its start.
 */
public class HelpKeys {
    public static final HelpTopic FIRST_REGISTERED_TOPIC = new HelpTopic("FIRST_REGISTERED_TOPIC");
    public static final HelpTopic SECOND_REGISTERED_TOPIC = new HelpTopic("SECOND_REGISTERED_TOPIC");
    public static final HelpTopic THIRD_REGISTERED_TOPIC = new HelpTopic("THIRD_REGISTERED_TOPIC");
    public static final HelpTopic FOURTH_REGISTERED_TOPIC = new HelpTopic("FOURTH_REGISTERED_TOPIC");
    public static final HelpTopic FIFTH_REGISTERED_TOPIC = new HelpTopic("FIFTH_REGISTERED_TOPIC");
}
