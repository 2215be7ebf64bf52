package pelbetec;

import jsecdef.SecDefResult;

import trader.common.tag.Tag;

/**
 * The topic chooser: its menu label, and the lookup result (the definitions found) that the
 * chooser's processor last received, which it stores and then hands on.
 */
public class ShowTopicChooserAction {
    public static final Tag MENU_TAG = new Tag("Topic_chooser");

    private static SecDefResult topic;

    static void setTopic(SecDefResult chosen) {
        topic = chosen;
    }

    static SecDefResult getTopic() {
        return topic;
    }
}
