/*
 * Menu bar action built from a tag and an icon that calls onReverse on the owning panel; the bar
 * hands it to other classes through getReverseAction.
 */
package com.ib.chart.timesales.gui;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;
import trader.common.TitleButtonIcon;
import trader.common.tag.DescriptionTag;

class ReverseAction extends BaseAction {
    final TimeSalesMenuBar owner;

    ReverseAction(final TimeSalesMenuBar owner, final DescriptionTag tag, final TitleButtonIcon icon) {
        super(tag, icon);
        this.owner = owner;
    }

    @Override
    public void perform(final ActionEvent event) {
        TimeSalesMenuBar.getOwner(this.owner).onReverse();
    }
}
