package trader.action;

import trader.common.IconSource;
import trader.common.tag.DescriptionTag;

/**
 * A BaseAction under another name.
 */
public class ButtonAction extends BaseAction {
    public ButtonAction(String name) {
        super(name);
    }

    public ButtonAction(String name, IconSource icon) {
        super(name, icon);
    }

    public ButtonAction(IconSource icon) {
        super(icon);
    }

    public ButtonAction(DescriptionTag tag) {
        super(tag);
    }

    public ButtonAction(DescriptionTag tag, IconSource icon) {
        super(tag, icon);
    }

    public javax.swing.JButton createToolbarButton() {
        return createButton();
    }

    /** The action's own button, made on first use and the same one after. */
    public javax.swing.JButton getButton() {
        if (button == null) {
            button = createButton();
        }
        return button;
    }

    private javax.swing.JButton button;
}
