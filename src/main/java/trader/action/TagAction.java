/*
 * Constructors forward unchanged to BaseAction; besides the name, icon and tag forms, one takes
 * any Object. By Java overloading, String and DescriptionTag arguments pick their own
 * constructors, so only other static types reach it.
 */
package trader.action;

import trader.common.IconSource;
import trader.common.tag.DescriptionTag;

/**
 * A BaseAction under another name.
 */
public class TagAction extends BaseAction {
    public TagAction(String name) {
        super(name);
    }

    public TagAction(String name, IconSource icon) {
        super(name, icon);
    }

    public TagAction(IconSource icon) {
        super(icon);
    }

    public TagAction(Object nameOrTag) {
        super(nameOrTag);
    }

    public TagAction(DescriptionTag tag) {
        super(tag);
    }

    public TagAction(DescriptionTag tag, IconSource icon) {
        super(tag, icon);
    }
}
