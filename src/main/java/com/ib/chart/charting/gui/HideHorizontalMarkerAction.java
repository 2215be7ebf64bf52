package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;
import trader.common.TitleButtonIcon;
import trader.common.tag.DescriptionTag;

/**
 * The hide item of a horizontal axis marker: hides the axis markers of the menu's plot and leaves
 * its annotations shown.
 */
class HideHorizontalMarkerAction extends BaseAction {
    final MarkerContextMenu owner;

    HideHorizontalMarkerAction(MarkerContextMenu menu, DescriptionTag tag, TitleButtonIcon icon) {
        super(tag, icon);
        this.owner = menu;
    }

    @Override
    public void perform(ActionEvent e) {
        MarkerContextMenu.getPlotOf(owner).setMarkersEditable(false);
    }
}
