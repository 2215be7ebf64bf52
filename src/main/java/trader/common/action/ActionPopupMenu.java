package trader.common.action;

import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

import pelbetec.selection.SelectionProvider;

/**
 * A table's popup menu: it opens where the mouse was pressed, and its actions take the selection
 * of its provider.
 */
public class ActionPopupMenu extends JPopupMenu {
    private final SelectionProvider selectionType;

    public ActionPopupMenu() {
        this(null);
    }

    public ActionPopupMenu(SelectionProvider selectionType) {
        this.selectionType = selectionType;
    }

    /** The provider whose selection the menu acts on; null for a menu without one. */
    public SelectionProvider getSelectionType() {
        return selectionType;
    }

    /** Opens the menu at the point of the mouse event on its component. */
    public void show(MouseEvent e) {
        show(e.getComponent(), e.getX(), e.getY());
    }

    /** Closes the menu and lets go of its items. */
    public void dispose() {
        setVisible(false);
        removeAll();
    }
}
