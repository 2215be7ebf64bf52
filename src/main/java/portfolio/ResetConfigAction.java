/*
 * A menu action that collapses the portfolio config. It sets expanded to false and then fires the
 * config's notifier, so listeners see the new state.
 */
package portfolio;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;
import trader.common.Shortcut;
import trader.common.tag.Tag;

class ResetConfigAction extends BaseAction {
    final PortfolioConfig config;
    final ConfigMenu menu;
    
    ResetConfigAction(final ConfigMenu menu, final Tag c, final Shortcut d,
            final PortfolioConfig config) {
        super(c, d);
        this.menu = menu;
        this.config = config;
    }
    
    @Override
    public void performAction(final ActionEvent actionEvent) {
        // The value is set before fire(), because listeners read the config when they are
        // notified.
        config.setExpanded(false);
        config.getNotifier().fire();
    }
}
