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

    public void setCurrent(MenuEntry entry) {
        current = entry;
    }

    public JMenuItem getHoveredItem() {
        return hoveredItem;
    }

    public void setHoveredItem(JMenuItem item) {
        hoveredItem = item;
    }

    public JMenuItem getOpenedItem() {
        return openedItem;
    }

    public void setOpenedItem(JMenuItem item) {
        openedItem = item;
    }

    public JPopupMenu getTargetMenu() {
        return targetMenu;
    }

    public void setTargetMenu(JPopupMenu menu) {
        targetMenu = menu;
    }

    public MenuSelectionHandler getHandler() {
        return handler;
    }

    public void setHandler(MenuSelectionHandler handler) {
        this.handler = handler;
    }
}
