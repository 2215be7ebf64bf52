/*
 * Flips the label flag of one data item and tells the menu's chart that the item changed, so it is
 * drawn again. The item and the menu are fixed when the action is built.
 */
package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;

import solleza.data.HighLowDataItem;

import trader.action.BaseAction;
import trader.common.TitleButtonIcon;
import trader.common.tag.DescriptionTag;

/**
 * Context-menu action that switches the label of a data item off, or on again.
 */
class HighLowLabelAction extends BaseAction {
    final MarkerContextMenu owner;
    final HighLowDataItem item;

    HighLowLabelAction(MarkerContextMenu menu, DescriptionTag tag, TitleButtonIcon icon, HighLowDataItem item) {
        super(tag, icon);
        this.owner = menu;
        this.item = item;
    }

    @Override
    public void perform(ActionEvent e) {
        // Each run inverts the current flag, so a second run restores it.
        item.setLabel(!item.hasLabel());
        MarkerContextMenu.getChartOf(owner).itemChanged(item);
    }
}
