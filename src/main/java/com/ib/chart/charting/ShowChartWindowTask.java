/*
 * Deferred task that shows a ChartSymbolPanel's settings panel; when ChartFlags.mode is 0 and the
 * panel has no settings panel by the time the task runs, nothing is shown.
 */
package com.ib.chart.charting;

import com.ib.chart.charting.gui.SettingsPanel;

class ShowChartWindowTask implements Runnable {
    final ChartSymbolPanel owner;

    ShowChartWindowTask(ChartSymbolPanel symbolPanel) {
        this.owner = symbolPanel;
    }

    public void run() {
        int mode = ChartFlags.mode;
        SettingsPanel settingsPanel = ChartSymbolPanel.getSettingsPanel(this.owner);
        if (mode == 0) {
            if (settingsPanel == null) {
                return;
            }
            settingsPanel = ChartSymbolPanel.getSettingsPanel(this.owner);
        }
        settingsPanel.setVisible(true);
    }
}
