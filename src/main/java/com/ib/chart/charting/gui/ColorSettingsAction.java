/*
 * Menu action that opens a marker color dialog for one chart marker. The frame, plot, color
 * manager and marker are captured at construction and handed to a new dialog each time the action
 * runs.
 */
package com.ib.chart.charting.gui;

import com.ib.chart.settings.gui.MarkerColorDialog;

import java.awt.event.ActionEvent;

import javax.swing.JFrame;

import chart.settings.ChartColorMgr;

import belvalio.chart.TwsChartMarker;

import trader.action.SimpleAction;
import trader.common.IconSource;
import trader.common.tag.DescriptionTag;

import com.ib.chart.charting.plot.ChartPlot;

class ColorSettingsAction extends SimpleAction {
    final JFrame frame;
    final ChartPlot plot;
    final ChartColorMgr colorMgr;
    final TwsChartMarker marker;
    final MarkerContextMenu host;

    ColorSettingsAction(MarkerContextMenu host, DescriptionTag title, IconSource icon, JFrame componentHost, ChartPlot plot, ChartColorMgr colorMgr, TwsChartMarker marker)
    {
        super( title, icon);
        this.host = host;
        this.frame = componentHost;
        this.plot = plot;
        this.colorMgr = colorMgr;
        this.marker = marker;
    }

    @Override
    public void perform( ActionEvent event) {
        // A new dialog is created on every perform; this action does not keep or reuse one.
        new MarkerColorDialog( frame, plot, colorMgr, marker).setVisible( true);
    }
}
