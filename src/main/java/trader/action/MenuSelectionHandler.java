package trader.action;

import java.util.Iterator;
import java.util.List;

import javax.swing.Action;
import javax.swing.JMenuItem;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import veldaren.PopupOwner;

/**
 * A menu whose items are the actions of its owner, listed afresh each time it opens.
 */
public class MenuSelectionHandler extends PopupOwner {
    private final MenuOwner client;

    public MenuSelectionHandler(String tip, MenuOwner client) {
        super(tip);
        this.client = client;
        setToolTipText(tip);
        addMenuListener(new MenuListener() {
            public void menuSelected(MenuEvent e) {
                fillItems();
            }

            public void menuDeselected(MenuEvent e) {
            }

            public void menuCanceled(MenuEvent e) {
            }
        });
    }

    /** Lists the owner's actions as the menu's items. */
    void fillItems() {
        removeAll();
        List items = MenuOwner.itemList(client);
        if (items == null)
            return;
        for (Iterator it = items.iterator(); it.hasNext();) {
            Object item = it.next();
            if (item instanceof Action)
                add(new JMenuItem((Action) item));
        }
    }
}
