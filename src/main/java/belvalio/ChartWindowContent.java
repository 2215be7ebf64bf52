package belvalio;

import belvalio.chart.TwsChartSettings;

/**
 * The saved content of a chart window: the chart settings it is restored from
 * (ChartHooks.restoreChartWindow). Empty while it holds no settings.
 */
public class ChartWindowContent {
    private TwsChartSettings m_chartSettings;

    public ChartWindowContent() {
    }

    public ChartWindowContent(TwsChartSettings chartSettings) {
        m_chartSettings = chartSettings;
    }

    public TwsChartSettings getChartSettings() {
        return m_chartSettings;
    }

    public void setChartSettings(TwsChartSettings chartSettings) {
        m_chartSettings = chartSettings;
    }

    public boolean isEmpty() {
        return m_chartSettings == null;
    }
}
