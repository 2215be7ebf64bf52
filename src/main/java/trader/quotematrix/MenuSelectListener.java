/*
 * Menu listener that asks its ViewMenu to refresh its items each time the menu is selected, so the
 * items are brought up to date on every opening.
 */
package trader.quotematrix;

import javax.swing.event.MenuEvent;

import veldaren.MenuSelectionAdapter;

class MenuSelectListener extends MenuSelectionAdapter {
    final ViewMenu owner;

    MenuSelectListener(ViewMenu owner) {
        this.owner = owner;
    }

    @Override
    public void menuSelected(MenuEvent event) {
        owner.refreshItems();
    }
}
