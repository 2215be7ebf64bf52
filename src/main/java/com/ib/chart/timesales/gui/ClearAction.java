/*
 * Icon-only action of TimeSalesMenuBar; performing it toggles the owning TimeSalesPanel's time
 * zone mode through the bar's getOwner accessor.
 */
package com.ib.chart.timesales.gui;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;
import trader.common.TitleButtonIcon;

class ClearAction extends BaseAction {
    final TimeSalesMenuBar owner;

    ClearAction(final TimeSalesMenuBar owner, final TitleButtonIcon icon) {
        super(icon);
        this.owner = owner;
    }

    @Override
    public void perform(final ActionEvent event) {
        TimeSalesMenuBar.getOwner(this.owner).toggleTimeZoneMode();
    }
}
