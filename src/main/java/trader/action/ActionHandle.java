/*
 * Forwards each of its five constructors unchanged to BaseAction, so it behaves exactly like
 * BaseAction. The BaseAction(Object) and help-topic constructors are not offered here.
 */
package trader.action;

import trader.common.IconSource;
import trader.common.tag.DescriptionTag;

/**
 * A BaseAction under another name.
 */
public class ActionHandle extends BaseAction {
    public ActionHandle(String name) {
        super(name);
    }

    public ActionHandle(String name, IconSource icon) {
        super(name, icon);
    }

    public ActionHandle(IconSource icon) {
        super(icon);
    }

    public ActionHandle(DescriptionTag tag) {
        super(tag);
    }

    public ActionHandle(DescriptionTag tag, IconSource icon) {
        super(tag, icon);
    }
}
