package jclient;

import java.awt.Component;
import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuItem;

import pelbetec.HotkeyMgr;
import pelbetec.selection.SelectionProvider;

/**
 * The selection popup of a table's rows: a selection menu of the rows its provider selects.
 */
public class SelectionMenu extends trader.common.action.SelectionMenu {
    /** The menu's actions follow the source's selection; the hotkey manager is the table's, whose keys run the same actions. */
    public SelectionMenu(HotkeyMgr hotkeyMgr, SelectionProvider source) {
        super(source);
    }

    /** The menu's items, in their order. */
    public List getMenuItems() {
        List items = new ArrayList();
        for (int i = 0; i < getComponentCount(); i++)
            if (getComponent(i) instanceof JMenuItem)
                items.add(getComponent(i));
        return items;
    }

    /** Shows the menu at the point of the component for the contract's row (the provider's selection). */
    public void show(Component comp, Contract2 contract, Point p) {
        show(comp, p.x, p.y);
    }
}
