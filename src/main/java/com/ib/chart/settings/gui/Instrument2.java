package com.ib.chart.settings.gui;

import chart.settings.ChartWindowConfig;

public class Instrument2 {
    public Instrument2(ChartWindowConfig cfg) {
    }
}
