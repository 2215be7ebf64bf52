/*
 * Action that sets the speed setting of a panel's layout and reapplies the layout.
 */
package jclient;

import feature.roe.SpeedSettings;

import java.awt.event.ActionEvent;

class SpeedAction extends trader.action.SimpleAction {
    @Override
    public void perform(final ActionEvent e) {
        // With branchFlag 0 it does nothing without speed settings and stores the opposite of the
        // panel's current state; with another flag it stores the current state unchanged.
        if (AppContext.branchFlag == 0 && !SpeedPanel.layoutOf(owner).hasSpeedSettings())
            return;
        final SpeedSettings settings = SpeedPanel.layoutOf(owner)
                .getSpeedSettings();
        boolean enabled = owner.isSpeedEnabled();
        if (AppContext.branchFlag == 0)
            enabled = !enabled;
        settings.setEnabled(enabled);
        SpeedPanel.layoutOf(owner).apply();
    }

    SpeedAction(SpeedPanel owner, trader.common.tag.DescriptionTag tag,
            trader.common.TitleButtonIcon icon) {
        super(tag, icon);
        this.owner = owner;
    }

    final SpeedPanel owner;
}
