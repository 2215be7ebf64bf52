/*
 * Action named by the caller that forwards each trigger to the owning AccountFrame's
 * onConfigFXPortfolio handler.
 */
package jalrotor;

import java.awt.event.ActionEvent;

import trader.action.SimpleAction;

class ConfigFXPortfolioAction extends SimpleAction {

    final AccountFrame controller;

    ConfigFXPortfolioAction( AccountFrame controller, String name) {
        super( name);

        this.controller = controller;
    }

    @Override
    public void perform( ActionEvent e) {
        controller.onConfigFXPortfolio();
    }
}
