/*
 * Applies each changed window setting to the chart window, passing ChartRestoreListener.NO_OP as
 * the restore listener.
 */
package com.ib.chart;

import belvalio.chart.ChartWindowSetting;

class ChartSettingListener implements cybezo.WindowSettingListener {

    final ChartWindow window;

    ChartSettingListener(ChartWindow window) { this.window = window; }

    public void onSettingChanged(final ChartWindowSetting setting) {
        window.applySetting(setting, ChartRestoreListener.NO_OP);
    }
    
}
