/*
 * An action that flips whether the portfolio config shows margin when MenuController.flag is
 * false. It then fires the config's notifier so listeners update.
 */
package portfolio;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;

class ToggleMarginAction extends BaseAction {
    final FundamentalsView view;
    
    ToggleMarginAction(final FundamentalsView view, final String s) {
        super(s);
        this.view = view;
    }
    
    @Override
    public void performAction(final ActionEvent actionEvent) {
        PortfolioConfig config = FundamentalsView.getConfig(view);
        
        boolean shown = FundamentalsView.getConfig(view).isMarginShown();

        if (!MenuController.flag) {
            shown = !shown;
        }
        // The value is stored before fire(), so listeners read the new state.
        config.setMarginShown(shown);
        FundamentalsView.getConfig(view).getNotifier().fire();
    }
}
