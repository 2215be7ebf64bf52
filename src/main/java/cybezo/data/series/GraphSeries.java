package cybezo.data.series;

import belvalio.chart.TwsGraphSettings;

/**
 * The points of one graph of a chart, as a data series that a plot draws. It carries the settings
 * of its graph (which axis it is drawn on, its contract).
 */
public class GraphSeries extends DataSeries {

    private final TwsGraphSettings m_settings;

    public GraphSeries(TwsGraphSettings settings) {
        m_settings = settings;
    }

    public TwsGraphSettings getSettings() {
        return m_settings;
    }

    @Override
    public TwsGraphSettings getDescriptor() {
        return m_settings;
    }
}
