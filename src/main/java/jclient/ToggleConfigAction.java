/*
 * Action that flips the orders-enabled setting: perform reads the owner's current state and writes
 * its negation into the owner's TraderConfig.
 */
package jclient;

import java.awt.event.ActionEvent;

import trader.action.SimpleAction;
import trader.common.TitleButtonIcon;
import trader.common.tag.DescriptionTag;
import trader.configuration.data.TraderConfig;

class ToggleConfigAction extends SimpleAction {

    final ConfigOwner owner;

    ToggleConfigAction(final ConfigOwner owner,
                       final DescriptionTag name,
                       final TitleButtonIcon icon) {
        super(name, icon);
        this.owner = owner;
    }

    @Override
    public void perform(final ActionEvent actionEvent) {
        final TraderConfig config = ConfigOwner.getConfigOf(owner);
        config.setOrdersEnabled(!ConfigOwner.isOrdersEnabledOf(owner));
    }
}
