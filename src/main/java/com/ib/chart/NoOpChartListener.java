/*
 * Restore listener that ignores both the success and the failure callbacks.
 */
package com.ib.chart;

import belvalio.chart.ChartRestoreException;

public class NoOpChartListener implements ChartRestoreListener {

    public void onRestored() {
    }

    public void onRestoreFailed(ChartRestoreException error) {
    }
}
