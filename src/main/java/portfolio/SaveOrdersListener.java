/*
 * Action listener that asks its PortfolioFlags owner to save investment orders each time it fires,
 * without reading the event.
 */
package portfolio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveOrdersListener implements ActionListener {
    final PortfolioFlags owner;

    SaveOrdersListener(PortfolioFlags flags) {
        this.owner = flags;
    }

    public void actionPerformed(ActionEvent event) {
        this.owner.onSaveInvestmentOrdersSingle();
    }
}
