package com.ib.chart.timesales.gui;

import com.ib.chart.gui.ChartPresenter;

public class LayoutListener extends ChartPresenter {
}
