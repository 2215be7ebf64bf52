/*
 * Offers five of BaseAction's constructors under this class's name and passes each argument
 * straight through. A null icon is skipped, and a tag supplies the name.
 */
package trader.action;

import trader.common.IconSource;
import trader.common.tag.DescriptionTag;

/**
 * A BaseAction under another name.
 */
public class AbstractAction extends BaseAction {
    public AbstractAction(String name) {
        super(name);
    }

    public AbstractAction(String name, IconSource icon) {
        super(name, icon);
    }

    public AbstractAction(IconSource icon) {
        super(icon);
    }

    public AbstractAction(DescriptionTag tag) {
        super(tag);
    }

    public AbstractAction(DescriptionTag tag, IconSource icon) {
        super(tag, icon);
    }
}
