package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;

import com.ib.chart.charting.plot.ChartPlot;

import belvalio.chart.TwsChartMarker;

import trader.action.BaseAction;
import trader.common.TitleButtonIcon;
import trader.common.tag.DescriptionTag;

/**
 * Context-menu action that locks an unlocked marker, or unlocks a locked one, and stores the
 * change through the plot.
 */
class LockMarkerAction extends BaseAction {
    final MarkerContextMenu owner;
    final ChartPlot plot;
    final TwsChartMarker marker;

    LockMarkerAction(MarkerContextMenu menu, DescriptionTag tag, TitleButtonIcon icon, ChartPlot plot, TwsChartMarker marker) {
        super(tag, icon);
        this.owner = menu;
        this.plot = plot;
        this.marker = marker;
    }

    @Override
    public void perform(ActionEvent e) {
        marker.setLocked(!marker.isLocked());
        plot.updateMarker(marker, false);
    }
}
