package com.ib.chart.charting.rendering;

import com.ib.chart.charting.tooltip.TooltipModel;

import jclient.Contract2;

import belvalio.chart.TwsChartSettings;

/** What a chart renderer draws for: its tooltips, whether annotations show, its contract, loading state and settings. */
public interface ChartContext {

    TooltipModel getTooltipModel();

    boolean isAnnotationEnabled();

    Contract2 getContract();

    /** Whether the chart's query is loading its data: the time axis is not drawn then (TradingDayAxis.draw). */
    boolean isLoaded();

    /** Whether the chart follows live data. */
    boolean isRealtime();

    /** The settings of the chart being drawn. */
    TwsChartSettings getSession();

    /** Whether bars of the chart's data are replaced (its settings hold replacement bars). */
    boolean getReplacedDataMap();

    /** The chart's data model, which tells whether its query is still loading. */
    com.ib.chart.data.ZoomableChartModel getLoadState();
}
