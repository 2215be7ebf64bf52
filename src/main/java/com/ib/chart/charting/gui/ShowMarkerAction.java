/*
 * Holds the menu, frame and marker given at construction. Performing the action ignores the event
 * and works only from the stored marker and the menu's plot.
 */
package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;

import javax.swing.JFrame;

import belvalio.chart.TwsAxisMarker;

import trader.action.BaseAction;
import trader.common.TitleButtonIcon;
import trader.common.tag.DescriptionTag;

/**
 * Context-menu action that makes an inactive axis marker active again and shows it on its plot.
 */
class ShowMarkerAction extends BaseAction {
    final MarkerContextMenu owner;
    final JFrame frame;
    final TwsAxisMarker marker;

    ShowMarkerAction(MarkerContextMenu menu, DescriptionTag tag, TitleButtonIcon icon, JFrame frame, TwsAxisMarker marker) {
        super(tag, icon);
        this.owner = menu;
        this.frame = frame;
        this.marker = marker;
    }

    @Override
    public void perform(ActionEvent e) {
        // The plot update below reads the marker, so it must already be active before that call.
        marker.setActive(true);
        MarkerContextMenu.getPlotOf(owner).updateMarker(marker, false);
    }
}
