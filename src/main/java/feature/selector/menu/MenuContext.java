package feature.selector.menu;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * The entries of a selector menu a controller works on: the entry whose popup is current, the
 * item under the mouse, the menu that is open, and the popup and handler that the actions of
 * hidden items are handed to.
 */
public class MenuContext {
    private MenuEntry current;
    private JMenuItem hoveredItem;
    private JMenuItem openedItem;
    private JPopupMenu targetMenu;
    private MenuSelectionHandler handler;

    public MenuEntry getCurrent() {
        return current;
    }

    public JMenuItem getHoveredItem() {
        return hoveredItem;
    }

    public JMenuItem getOpenedItem() {
        return openedItem;
    }

    public JPopupMenu getTargetMenu() {
        return targetMenu;
    }

    public MenuSelectionHandler getHandler() {
        return handler;
    }
}
