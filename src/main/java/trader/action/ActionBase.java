/*
 * Repeats five BaseAction constructors and passes each argument through unchanged, adding no
 * fields or behavior. The work still runs through BaseAction's chain of hooks down to execute.
 */
package trader.action;

import trader.common.IconSource;
import trader.common.tag.DescriptionTag;

/**
 * A BaseAction under another name.
 */
public class ActionBase extends BaseAction {
    public ActionBase(String name) {
        super(name);
    }

    public ActionBase(String name, IconSource icon) {
        super(name, icon);
    }

    public ActionBase(IconSource icon) {
        super(icon);
    }

    public ActionBase(DescriptionTag tag) {
        super(tag);
    }

    public ActionBase(DescriptionTag tag, IconSource icon) {
        super(tag, icon);
    }
}
