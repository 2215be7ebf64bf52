package trader.action;

import trader.common.IconSource;
import trader.common.tag.DescriptionTag;

/**
 * A BaseAction under another name.
 */
public class TraderAction extends BaseAction {
    public TraderAction(String name) {
        super(name);
    }

    public TraderAction(String name, IconSource icon) {
        super(name, icon);
    }

    public TraderAction(IconSource icon) {
        super(icon);
    }

    public TraderAction(DescriptionTag tag) {
        super(tag);
    }

    public TraderAction(DescriptionTag tag, IconSource icon) {
        super(tag, icon);
    }
}
