/*
 * Action placed in the menu bar's File menu and labelled by a description tag; performing it calls
 * onClose on the owning TimeSalesPanel.
 */
package com.ib.chart.timesales.gui;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;
import trader.common.tag.DescriptionTag;

class CloseAction extends BaseAction {
    final TimeSalesMenuBar owner;

    CloseAction(final TimeSalesMenuBar owner, final DescriptionTag tag) {
        super(tag);
        this.owner = owner;
    }

    @Override
    public void perform(final ActionEvent event) {
        TimeSalesMenuBar.getOwner(this.owner).onClose();
    }
}
