package com.ib.chart;

import belvalio.chart.ChartSettingsException;

public class NoOpChartListener implements ChartRestoreListener {

    public void onRestored() {
    }

    public void onError(ChartSettingsException error) {
    }
}
