/*
 * Action on a MenuEntry that turns its settings off, hides its content view and only then fires
 * the settings' change listeners, so those listeners see both changes already applied.
 */
package com.ib.chart.timesales.gui;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;
import trader.common.TitleButtonIcon;
import trader.common.tag.DescriptionTag;

class DisableAndRefreshAction extends BaseAction {
    final MenuEntry owner;

    DisableAndRefreshAction(final MenuEntry owner, final DescriptionTag tag, final TitleButtonIcon icon) {
        super(tag, icon);
        this.owner = owner;
    }

    @Override
    public void perform(final ActionEvent event) {
        MenuEntry.getSettings(this.owner).setEnabled(false);
        MenuEntry.getContentView(this.owner).setShowing(false);
        MenuEntry.getSettings(this.owner).getListeners().fireChanged();
    }
}
