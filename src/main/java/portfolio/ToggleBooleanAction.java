/*
 * An action that flips the portfolio config's expanded setting when MenuController.flag is false.
 * It then fires the config's notifier so listeners pick up the change.
 */
package portfolio;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;

class ToggleBooleanAction extends BaseAction {
    final FundamentalsView view;
    
    ToggleBooleanAction(final FundamentalsView view, final String s) {
        super(s);
        this.view = view;
    }
    
    @Override
    public void performAction(final ActionEvent actionEvent) {
        PortfolioConfig config = FundamentalsView.getConfig(view);
               
        boolean expanded = FundamentalsView.getConfig(view).isExpanded();
        if (!MenuController.flag) {
            expanded = !expanded;
        }
        // The value is stored before fire(), so listeners read the new state.
        config.setExpanded(expanded);
        FundamentalsView.getConfig(view).getNotifier().fire();
    }
}
