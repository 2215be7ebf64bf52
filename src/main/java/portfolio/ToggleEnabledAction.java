/*
 * An action that flips the portfolio config's enabled setting when MenuController.flag is false.
 * It then fires the config's notifier so listeners can react.
 */
package portfolio;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;

class ToggleEnabledAction extends BaseAction {
    final FundamentalsView view;
    
    ToggleEnabledAction(final FundamentalsView view, final String s) {
        super(s);
        this.view = view;
    }
    
    @Override
    public void performAction(final ActionEvent actionEvent) {
        PortfolioConfig config = FundamentalsView.getConfig(view);
        boolean enabled = FundamentalsView.getConfig(view).isEnabled();
        if (!MenuController.flag) {
            enabled = !enabled;
        }
        
        // The value is stored before fire(), so listeners read the new state.
        config.setEnabled(enabled);
        FundamentalsView.getConfig(view).getNotifier().fire();
    }
}
