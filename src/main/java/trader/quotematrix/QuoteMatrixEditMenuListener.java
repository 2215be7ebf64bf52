package trader.quotematrix;

import javax.swing.event.MenuEvent;

import veldaren.MenuListenerAdapter;

/**
 * Responds to menu selection events for QuoteMatrixActions.
 */
class QuoteMatrixEditMenuListener extends MenuListenerAdapter {
    final QuoteMatrixActions owner;

    QuoteMatrixEditMenuListener(QuoteMatrixActions owner) {
        this.owner = owner;
    }

/**
 * Signals that the menu has become active - lets the owner update its actions.
 */
    @Override
    public void menuSelected(MenuEvent e) {
        // Actions are updated each time the menu opens, so their enabled state matches the current
        // selection.
        owner.refresh();
    }
}
