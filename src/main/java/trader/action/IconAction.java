package trader.action;

import trader.common.TitleButtonIcon;

/**
 * An action shown by its name and icon; subclasses say what it does (actionPerformed).
 */
public abstract class IconAction extends AppAction {
    public IconAction(String name, TitleButtonIcon icon) {
        super(name, icon);
    }

    /** A toolbar button of the action (AppAction.newToolbarButton). */
    public jtoolbar.ToolbarButton createToolbarButton() {
        return newToolbarButton();
    }
}
