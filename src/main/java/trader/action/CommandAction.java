/*
 * Passes each of its five constructors straight to the matching BaseAction one and adds nothing.
 * Behavior, including the hook chain ending in execute, is BaseAction's.
 */
package trader.action;

import trader.common.IconSource;
import trader.common.tag.DescriptionTag;

/**
 * A BaseAction under another name.
 */
public class CommandAction extends BaseAction {
    public CommandAction(String name) {
        super(name);
    }

    public CommandAction(String name, IconSource icon) {
        super(name, icon);
    }

    public CommandAction(IconSource icon) {
        super(icon);
    }

    public CommandAction(DescriptionTag tag) {
        super(tag);
    }

    public CommandAction(DescriptionTag tag, IconSource icon) {
        super(tag, icon);
    }
}
