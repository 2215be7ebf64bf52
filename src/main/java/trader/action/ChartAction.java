/*
 * Exposes five BaseAction constructors under this name, each forwarding its arguments unchanged. A
 * tag constructor keeps the tag and takes its text as the name.
 */
package trader.action;

import trader.common.IconSource;
import trader.common.tag.DescriptionTag;

/**
 * A BaseAction under another name.
 */
public class ChartAction extends BaseAction {
    public ChartAction(String name) {
        super(name);
    }

    public ChartAction(String name, IconSource icon) {
        super(name, icon);
    }

    public ChartAction(IconSource icon) {
        super(icon);
    }

    public ChartAction(DescriptionTag tag) {
        super(tag);
    }

    public ChartAction(DescriptionTag tag, IconSource icon) {
        super(tag, icon);
    }
}
