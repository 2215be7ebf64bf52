/*
 * Action behind the first radio item of the Configure menu; updateRadio selects that item while
 * the config shows bid and ask.
 */
package com.ib.chart.timesales.gui;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;
import trader.common.tag.DescriptionTag;

class ShowBidAskAction extends BaseAction {
    final TimeSalesMenuBar owner;

    ShowBidAskAction(final TimeSalesMenuBar owner, final DescriptionTag tag) {
        super(tag);
        this.owner = owner;
    }

    @Override
    public void perform(final ActionEvent event) {
        TimeSalesMenuBar.getOwner(this.owner).onShowBidAskColumns();
    }
}
