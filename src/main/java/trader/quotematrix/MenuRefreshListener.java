package trader.quotematrix;

import javax.swing.event.MenuEvent;

import jclient.action.ui2menu.DefaultMenuItems;

import veldaren.MenuSelectionAdapter;

/**
 * Refreshes the shared default menu items each time the menu opens.
 */
class MenuRefreshListener extends MenuSelectionAdapter {
    final QuoteMatrixDefaultMenu menu;

    MenuRefreshListener(QuoteMatrixDefaultMenu menu) {
        this.menu = menu;
    }

    @Override
    public void menuSelected(MenuEvent event) {
        // Refreshes against the application context, not against the stored menu.
        DefaultMenuItems.refresh(QuoteMatrixMenu.getClient());
    }
}
