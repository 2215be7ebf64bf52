package trader.action;

import trader.common.IconSource;
import trader.common.tag.DescriptionTag;

/**
 * A BaseAction under another name.
 */
public class SettingsAction extends BaseAction {
    public SettingsAction(String name) {
        super(name);
    }

    public SettingsAction(String name, IconSource icon) {
        super(name, icon);
    }

    public SettingsAction(IconSource icon) {
        super(icon);
    }

    public SettingsAction(DescriptionTag tag) {
        super(tag);
    }

    public SettingsAction(DescriptionTag tag, IconSource icon) {
        super(tag, icon);
    }
}
