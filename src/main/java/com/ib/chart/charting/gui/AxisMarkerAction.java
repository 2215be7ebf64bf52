/*
 * A menu action that, when performed, opens the alert editor for its axis marker, reaching the
 * alerts through the chart that MarkerContextMenu.getChartOf returns for the owning menu.
 */
package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;

import belvalio.chart.TwsAxisMarker;

import trader.action.BaseAction;
import trader.common.TitleButtonIcon;
import trader.common.tag.DescriptionTag;

class AxisMarkerAction extends BaseAction {
    final TwsAxisMarker axisMarker;
    final MarkerContextMenu owner;

    AxisMarkerAction(MarkerContextMenu menu, DescriptionTag tag, TitleButtonIcon icon, TwsAxisMarker axisMarker) {
        super(tag, icon);
        this.owner = menu;
        this.axisMarker = axisMarker;
    }

    @Override
    public void perform(ActionEvent e) {
        MarkerContextMenu.getChartOf(this.owner).getAlerts().editAlert(this.axisMarker);
    }
}
