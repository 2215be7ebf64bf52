/*
 * Registered by PortfolioPanel with the hotkey selection manager; it forwards each selection
 * snapshot to the panel, which rechecks its buttons.
 */
package portfolio;

import pelbetec.selection.SelectionListener;
import pelbetec.selection.SelectionSnapshot;

class PortfolioSelectionHandler implements SelectionListener {

    final PortfolioPanel owner;

    PortfolioSelectionHandler(PortfolioPanel owner) {
        this.owner = owner;
    }

    public void onSelectionChanged(SelectionSnapshot selectionSnapshot) {
        owner.onSelectionChanged(selectionSnapshot);
    }
}
