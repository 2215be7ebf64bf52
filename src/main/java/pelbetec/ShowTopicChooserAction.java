package pelbetec;

import jsecdef.Topic;

import trader.common.tag.Tag;

/**
 * The topic chooser: its menu label, and the topic last chosen in it, which the chooser's
 * processor stores and then hands on.
 */
public class ShowTopicChooserAction {
    public static final Tag MENU_TAG = new Tag("Topic_chooser");

    private static Topic topic;

    static void setTopic(Topic chosen) {
        topic = chosen;
    }

    static Topic getTopic() {
        return topic;
    }
}
