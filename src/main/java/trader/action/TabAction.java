/*
 * Every constructor passes its name, icon or tag unchanged to the BaseAction constructor of the
 * same shape, and the class adds no state or behaviour of its own.
 */
package trader.action;

import trader.common.IconSource;
import trader.common.tag.DescriptionTag;

/**
 * A BaseAction under another name.
 */
public class TabAction extends BaseAction {
    public TabAction(String name) {
        super(name);
    }

    public TabAction(String name, IconSource icon) {
        super(name, icon);
    }

    public TabAction(IconSource icon) {
        super(icon);
    }

    public TabAction(DescriptionTag tag) {
        super(tag);
    }

    public TabAction(DescriptionTag tag, IconSource icon) {
        super(tag, icon);
    }
}
