package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;
import trader.common.TitleButtonIcon;
import trader.common.tag.DescriptionTag;

/**
 * Context-menu action that hides the marks of the menu's plot: its markers and annotations. The
 * chart shows them again through its show markers command.
 */
class ShowAction extends BaseAction {
    final MarkerContextMenu owner;

    ShowAction(MarkerContextMenu menu, DescriptionTag tag, TitleButtonIcon icon) {
        super(tag, icon);
        this.owner = menu;
    }

    @Override
    public void perform(ActionEvent e) {
        MarkerContextMenu.getPlotOf(owner).setMarked(false);
    }
}
