package trader.action;

import java.awt.event.ActionListener;

import trader.common.tag.DescriptionTag;

/**
 * One entry of a tool's action table: the tag it is found by and the listener that runs it.
 */
public class ActionEntry {
    private final DescriptionTag tag;
    private final ActionListener listener;

    public ActionEntry(DescriptionTag tag, ActionListener listener) {
        this.tag = tag;
        this.listener = listener;
    }

    public DescriptionTag getTag() {
        return tag;
    }

    public ActionListener getListener() {
        return listener;
    }
}
