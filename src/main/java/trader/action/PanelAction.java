/*
 * Five constructors forward their arguments unchanged to the matching BaseAction constructors; the
 * single added method, setToolTip, keeps a tooltip text by passing it straight to the action's
 * setDescription.
 */
package trader.action;

import trader.common.IconSource;
import trader.common.tag.DescriptionTag;

/**
 * A BaseAction under another name.
 */
public class PanelAction extends BaseAction {
    public PanelAction(String name) {
        super(name);
    }

    public PanelAction(String name, IconSource icon) {
        super(name, icon);
    }

    public PanelAction(IconSource icon) {
        super(icon);
    }

    public PanelAction(DescriptionTag tag) {
        super(tag);
    }

    public PanelAction(DescriptionTag tag, IconSource icon) {
        super(tag, icon);
    }

    public void setToolTip(String text) {
        setDescription(text);
    }
}
