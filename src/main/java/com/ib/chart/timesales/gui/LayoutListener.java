package com.ib.chart.timesales.gui;

import com.ib.chart.ChartWindowHost;
import com.ib.chart.gui.ChartPresenter;

import belvalio.chart.TwsChartSettings;

/** The chart shown above the time and sales table, run by its ChartWindowController. */
public class LayoutListener extends ChartPresenter {

    public LayoutListener(final TwsChartSettings settings, final ChartWindowHost controller) {
        super(settings, controller);
    }
}
