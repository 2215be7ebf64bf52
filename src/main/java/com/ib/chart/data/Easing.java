package com.ib.chart.data;

import belvalio.chart.TwsChartSettings;
import chart.settings.ChartWindowConfig;
import com.ib.chart.charting.axis.ChartTimeAxis;
import solleza.PlotView;

/**
 * Base of the chart's data model: holds the plot view, chart settings, time axis and window
 * config that the model was built with.
 */
public class Easing
{
    private final PlotView plotView;
    private TwsChartSettings chartSettings;
    private final ChartTimeAxis domainAxis;
    private final ChartWindowConfig windowConfig;

    public Easing(PlotView plotView, TwsChartSettings chartSettings, ChartTimeAxis domainAxis, ChartWindowConfig windowConfig)
    {
        this.plotView = plotView;
        this.chartSettings = chartSettings;
        this.domainAxis = domainAxis;
        this.windowConfig = windowConfig;
    }
    public static boolean flag;

    public TwsChartSettings getChartSettings()
    {
        return chartSettings;
    }

    /** ChartPanel4 swaps the settings in, and back to the old ones when applying them fails. */
    public void setChartSettings(TwsChartSettings chartSettings)
    {
        this.chartSettings = chartSettings;
    }
}
