package trader.quotematrix;

import javax.swing.event.MenuEvent;

import veldaren.MenuListenerAdapter;

/**
 * Responds to selection events of a QuoteMatrixSubMenu menu.
 */
class QuoteMatrixViewMenuListener extends MenuListenerAdapter {
    final QuoteMatrixSubMenu owner;

/**
 * Constructor - delegates to the super-class and does nothing more.
 */
    QuoteMatrixViewMenuListener(QuoteMatrixSubMenu owner) {
        this.owner = owner;
    }

/**
 * Signals that the menu has become active - passes the current QuoteMatrixMenu selection to the owner's listener.
 */
    @Override
    public void menuSelected(MenuEvent e) {
        // The selection is read each time the menu opens, so the listener sees its current value.
        QuoteMatrixSubMenu.getListener(owner).update(QuoteMatrixMenu.getClient());
    }
}
