/*
 * Thickness menu group for one trendline marker on one plot. createItem builds one item per
 * requested thickness, and each item reaches back through the static getters to restyle the marker
 * on the plot.
 */
package com.ib.chart.charting.gui;

import belvalio.chart.TwsChartMarker;

import trader.common.IconRegistry;
import trader.common.IconSource;

import com.ib.chart.charting.plot.ChartPlot;

public class TrendlineThicknessAction extends ThicknessActionGroup {

    private static final String ACTION_NAME = "Change_Trendline_Thickness";

    private static final IconSource permission = IconRegistry.LINE_THICKNESS;

    private final TwsChartMarker marker;
    private final ChartPlot plot;

    public TrendlineThicknessAction( ChartPlot plot, TwsChartMarker marker) {
        super( ACTION_NAME, permission);
        this.plot = plot;
        this.marker = marker;
    }

    @Override
    protected ThicknessItemAction createItem( int thickness) {
        // Each item gets the marker's thickness as read when the item is created, plus its own
        // thickness value as its index.
        return new TrendlineThicknessItemAction( this, marker.getThickness(), thickness);
    }

    static TwsChartMarker getMarker( TrendlineThicknessAction action) {
        return action.marker;
    }

    static ChartPlot getPlot( TrendlineThicknessAction action) {
        return action.plot;
    }
}
