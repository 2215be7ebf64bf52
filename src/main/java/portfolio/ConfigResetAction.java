/*
 * Action that hides the market value in the panel's configuration and clears its modified mark. It
 * then fires the configuration's notifier, so listeners are told only after both values are set.
 */
package portfolio;

import java.awt.event.ActionEvent;

import trader.action.SimpleAction;
import trader.common.TitleButtonIcon;
import trader.common.tag.DescriptionTag;

class ConfigResetAction extends SimpleAction {
    final MarketValuePanel owner;

    ConfigResetAction(MarketValuePanel panel, DescriptionTag tag, TitleButtonIcon icon) {
        super(tag, icon);
        this.owner = panel;
    }

    @Override
    public void perform(ActionEvent event) {
        MarketValuePanel.getConfig(this.owner).setMarketValueVisible(false);
        MarketValuePanel.getConfig(this.owner).setModified(false);
        MarketValuePanel.getConfig(this.owner).getNotifier().fire();
    }
}
