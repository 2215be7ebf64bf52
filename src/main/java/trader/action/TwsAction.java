/*
 * Constructors pass their name, icon or tag straight to the BaseAction constructor of the same
 * shape; the class itself holds no fields and overrides nothing.
 */
package trader.action;

import trader.common.IconSource;
import trader.common.tag.DescriptionTag;

/**
 * A BaseAction under another name.
 */
public class TwsAction extends BaseAction {
    public TwsAction(String name) {
        super(name);
    }

    public TwsAction(String name, IconSource icon) {
        super(name, icon);
    }

    public TwsAction(IconSource icon) {
        super(icon);
    }

    public TwsAction(DescriptionTag tag) {
        super(tag);
    }

    public TwsAction(DescriptionTag tag, IconSource icon) {
        super(tag, icon);
    }
}
