package com.ib.chart.charting.gui;

import javax.swing.JMenu;

import com.ib.chart.charting.ChartModel;

import solleza.freechartbridge.ChartSeries;

import ji18n.Language;

/**
 * The style submenu of a series in the chart's context menu. No type of this program holds a
 * series' style choices yet, so the submenu keeps its title and stays disabled.
 */
public class SeriesStyleMenu {
    private final ChartModel chart;
    private final ChartSeries series;

    public SeriesStyleMenu(ChartModel chart, ChartSeries series) {
        this.chart = chart;
        this.series = series;
    }

    public JMenu createMenu() {
        JMenu menu = new JMenu(Language.a("Series_style"));
        menu.setEnabled(false);
        return menu;
    }
}
