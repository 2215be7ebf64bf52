package chart.settings;

import belvalio.chart.TwsChartSettings;

/**
 * Saves a chart's settings when the chart saves them by itself.
 */
public class ChartSettingsStore {

    /** Keeps the chart's drawings under its primary graph, then writes the settings file. */
    public static void save(TwsChartSettings settings) {
        if (settings == null) {
            return;
        }
        if (settings.getPrimaryGraph() != null) {
            settings.saveStoredState();
        }
        settings.save();
    }
}
