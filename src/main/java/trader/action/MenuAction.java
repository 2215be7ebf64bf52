/*
 * Each constructor hands its arguments unchanged to the matching BaseAction constructor, so a
 * MenuAction takes its name, icon or tag exactly as a BaseAction built with the same arguments
 * would.
 */
package trader.action;

import trader.common.IconSource;
import trader.common.tag.DescriptionTag;

/**
 * A BaseAction under another name.
 */
public class MenuAction extends BaseAction {
    public MenuAction(String name) {
        super(name);
    }

    public MenuAction(String name, IconSource icon) {
        super(name, icon);
    }

    public MenuAction(IconSource icon) {
        super(icon);
    }

    public MenuAction(DescriptionTag tag) {
        super(tag);
    }

    public MenuAction(DescriptionTag tag, IconSource icon) {
        super(tag, icon);
    }
}
