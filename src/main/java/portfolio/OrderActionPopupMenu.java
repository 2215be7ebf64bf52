/*
 * Table popup menu built from a MenuController; it adds the controller's primary and secondary
 * actions as items, each only when present.
 */
package portfolio;

import jclient.popup.TablePopupMenu;
import trader.action.TagAction;

class OrderActionPopupMenu extends TablePopupMenu {

    final MenuController owner;

    public OrderActionPopupMenu(MenuController owner) {
        this.owner = owner;
        initMenu();
        // initMenu runs before any item is added, and a null action just leaves its item out.
        TagAction action = MenuController.getPrimaryAction(owner);
        if (action != null)
            addMenuItem(action.createMenuItem());
        action = MenuController.getSecondaryAction(owner);
        if (action != null)
            addMenuItem(action.createMenuItem());
    }
}
