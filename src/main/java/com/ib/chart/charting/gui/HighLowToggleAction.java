package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;

import solleza.data.HighLowDataItem;

import trader.action.BaseAction;
import trader.common.TitleButtonIcon;

/**
 * Context-menu action that hides a shown data item (bar) of the chart, or shows a hidden one.
 */
class HighLowToggleAction extends BaseAction {
    final MarkerContextMenu owner;
    final HighLowDataItem item;

    HighLowToggleAction(MarkerContextMenu menu, String text, TitleButtonIcon icon, HighLowDataItem item) {
        super(text, icon);
        this.owner = menu;
        this.item = item;
    }

    @Override
    public void perform(ActionEvent e) {
        item.setHidden(!item.isHidden());
        MarkerContextMenu.getChartOf(owner).itemChanged(item);
    }
}
