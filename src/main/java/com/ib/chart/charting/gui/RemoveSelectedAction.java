package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;
import trader.common.TitleButtonIcon;
import trader.common.tag.DescriptionTag;

/**
 * Context-menu action that removes the chart's selected marker, as one undoable step.
 */
class RemoveSelectedAction extends BaseAction {
    final MarkerContextMenu owner;

    RemoveSelectedAction(MarkerContextMenu menu, DescriptionTag tag, TitleButtonIcon icon) {
        super(tag, icon);
        this.owner = menu;
    }

    @Override
    public void perform(ActionEvent e) {
        MarkerContextMenu.getChartOf(owner).removeMarker();
    }
}
