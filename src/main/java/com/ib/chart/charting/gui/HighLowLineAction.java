/*
 * Flips the line flag of one data item and tells the menu's chart that the item changed, so it is
 * drawn again. The item and the menu are fixed when the action is built.
 */
package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;

import solleza.data.HighLowDataItem;

import trader.action.BaseAction;
import trader.common.TitleButtonIcon;
import trader.common.tag.DescriptionTag;

/**
 * Context-menu action that switches the line of a data item off, or on again.
 */
class HighLowLineAction extends BaseAction {
    final MarkerContextMenu owner;
    final HighLowDataItem item;

    HighLowLineAction(MarkerContextMenu menu, DescriptionTag tag, TitleButtonIcon icon, HighLowDataItem item) {
        super(tag, icon);
        this.owner = menu;
        this.item = item;
    }

    @Override
    public void perform(ActionEvent e) {
        // Each run inverts the current flag, so a second run brings the line back.
        item.setLine(!item.hasLine());
        MarkerContextMenu.getChartOf(owner).itemChanged(item);
    }
}
