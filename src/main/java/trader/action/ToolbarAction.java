/*
 * Declared abstract, so it is created only through a subclass; each constructor forwards its name,
 * icon or tag unchanged to the matching SimpleAction constructor and adds nothing else.
 */
package trader.action;

import trader.common.IconSource;
import trader.common.tag.DescriptionTag;

/**
 * A SimpleAction made for a toolbar button.
 */
public abstract class ToolbarAction extends SimpleAction {
    public ToolbarAction(String name) {
        super(name);
    }

    public ToolbarAction(String name, IconSource icon) {
        super(name, icon);
    }

    public ToolbarAction(IconSource icon) {
        super(icon);
    }

    public ToolbarAction(DescriptionTag tag) {
        super(tag);
    }

    public ToolbarAction(DescriptionTag tag, IconSource icon) {
        super(tag, icon);
    }
}
