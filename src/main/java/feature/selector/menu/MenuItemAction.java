package feature.selector.menu;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * The action of a hidden menu item. A press is not handled at once: it is handed to the selection
 * handler when the target popup closes, or, when the item is shown again first, by perform.
 */
public class MenuItemAction extends AbstractAction {
    private final JPopupMenu popupMenu;
    private final MenuSelectionHandler selectionHandler;
    private ActionEvent pending;

    private MenuItemAction(JPopupMenu popupMenu, MenuSelectionHandler selectionHandler, JMenuItem item) {
        super(item.getText(), item.getIcon());
        putValue(Action.ACTION_COMMAND_KEY, item.getActionCommand());
        this.popupMenu = popupMenu;
        this.selectionHandler = selectionHandler;
    }

    /**
     * Gives the item an action that hands its presses to the handler.
     */
    public static void attach(JPopupMenu targetMenu, MenuSelectionHandler handler, JMenuItem item) {
        item.setAction(new MenuItemAction(targetMenu, handler, item));
    }

    public void actionPerformed(ActionEvent e) {
        if (popupMenu == null || !popupMenu.isVisible()) {
            pending = e;
            return;
        }
        popupMenu.addPopupMenuListener(new ActionMenuListener(this, e));
    }

    /**
     * Hands a press made while the item had no open popup to the handler.
     */
    public void perform() {
        ActionEvent e = pending;
        pending = null;
        if (e != null && selectionHandler != null) {
            selectionHandler.routeCommand(e);
        }
    }

    static JPopupMenu getPopupMenu(MenuItemAction action) {
        return action.popupMenu;
    }

    static MenuSelectionHandler getSelectionHandler(MenuItemAction action) {
        return action.selectionHandler;
    }
}
