/*
 * Re-offers five BaseAction constructors under this class name, forwarding every argument
 * unchanged and adding no fields or overrides of its own.
 */
package trader.action;

import trader.common.IconSource;
import trader.common.tag.DescriptionTag;

/**
 * A BaseAction under another name.
 */
public class JtsAction extends BaseAction {
    public JtsAction(String name) {
        super(name);
    }

    public JtsAction(String name, IconSource icon) {
        super(name, icon);
    }

    public JtsAction(IconSource icon) {
        super(icon);
    }

    public JtsAction(DescriptionTag tag) {
        super(tag);
    }

    public JtsAction(DescriptionTag tag, IconSource icon) {
        super(tag, icon);
    }
}
