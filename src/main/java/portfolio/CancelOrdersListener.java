/*
 * Action listener that asks its PortfolioFlags owner to cancel investment orders, then clears the
 * owner's selection and refreshes it; the cancel runs before the selection is emptied.
 */
package portfolio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelOrdersListener implements ActionListener {
    final PortfolioFlags owner;

    CancelOrdersListener(PortfolioFlags flags) {
        this.owner = flags;
    }

    public void actionPerformed(ActionEvent event) {
        this.owner.onCancelInvestmentOrdersSingle();
        PortfolioFlags.selectionOf(this.owner).clear();
        PortfolioFlags.refresh(this.owner);
    }
}
