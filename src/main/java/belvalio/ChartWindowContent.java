package belvalio;

import belvalio.chart.TwsChartSettings;

/**
 * The saved content of a chart window: the chart settings it is restored from
 * (ChartHooks.restoreChartWindow). Empty while it holds no settings.
 */
public class ChartWindowContent {
    private TwsChartSettings m_chartSettings;

    public TwsChartSettings getChartSettings() {
        return m_chartSettings;
    }

    public boolean isEmpty() {
        return m_chartSettings == null;
    }
}
