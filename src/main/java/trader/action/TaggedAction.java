package trader.action;

import trader.common.IconSource;
import trader.common.tag.DescriptionTag;

/**
 * A BaseAction under another name.
 */
public class TaggedAction extends BaseAction {
    public TaggedAction(String name) {
        super(name);
    }

    public TaggedAction(String name, IconSource icon) {
        super(name, icon);
    }

    public TaggedAction(IconSource icon) {
        super(icon);
    }

    public TaggedAction(DescriptionTag tag) {
        super(tag);
    }

    public TaggedAction(DescriptionTag tag, IconSource icon) {
        super(tag, icon);
    }

    /** The label names the action; the tooltip tag gives its tooltip. */
    public TaggedAction(DescriptionTag label, DescriptionTag tooltip, IconSource icon) {
        super(label, icon);
        setDescription(tooltip.getText());
    }
}
