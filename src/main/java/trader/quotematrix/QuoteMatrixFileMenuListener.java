package trader.quotematrix;

import javax.swing.event.MenuEvent;

import veldaren.MenuListenerAdapter;

/**
 * Responds to selection events of a QuoteMatrixMenu2 menu.
 */
class QuoteMatrixFileMenuListener extends MenuListenerAdapter {
    final QuoteMatrixMenu2 owner;

/**
 * Constructor - delegates to the super-class and does nothing more.
 */
    QuoteMatrixFileMenuListener(QuoteMatrixMenu2 owner) {
        this.owner = owner;
    }

/**
 * Signals that the menu has become active - passes the current QuoteMatrixMenu selection to the owner's listener.
 */
    @Override
    public void menuSelected(MenuEvent e) {
        // The selection is read each time the menu opens, so the listener sees its current value.
        QuoteMatrixMenu2.getListener(owner).update(QuoteMatrixMenu.getClient());
    }
}
