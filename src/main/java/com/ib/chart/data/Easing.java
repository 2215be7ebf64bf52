package com.ib.chart.data;

import belvalio.chart.TwsChartSettings;
import chart.settings.ChartWindowConfig;
import com.ib.chart.charting.axis.ChartTimeAxis;
import solleza.PlotView;

public class Easing
{
    public Easing(PlotView plotView, TwsChartSettings chartSettings, ChartTimeAxis domainAxis, ChartWindowConfig windowConfig)
    {
    }
    public static boolean flag;
}
