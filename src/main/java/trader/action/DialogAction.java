/*
 * Mirrors five of BaseAction's constructors with arguments forwarded as given. A null icon leaves
 * the action without one, and a tag gives both the name and getTag's result.
 */
package trader.action;

import trader.common.IconSource;
import trader.common.tag.DescriptionTag;

/**
 * A BaseAction under another name.
 */
public class DialogAction extends BaseAction {
    public DialogAction(String name) {
        super(name);
    }

    public DialogAction(String name, IconSource icon) {
        super(name, icon);
    }

    public DialogAction(IconSource icon) {
        super(icon);
    }

    public DialogAction(DescriptionTag tag) {
        super(tag);
    }

    public DialogAction(DescriptionTag tag, IconSource icon) {
        super(tag, icon);
    }
}
