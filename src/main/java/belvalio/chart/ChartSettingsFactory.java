package belvalio.chart;

import chart.settings.ChartWindowConfig;

import jclient.Contract2;

/**
 * Makes the settings of new charts from a chart window config.
 */
public class ChartSettingsFactory {

    /**
     * @return the settings of a new chart with no contract yet
     */
    public static TwsChartSettings create(ChartWindowConfig config) {
        return create(null, config);
    }

    /**
     * @return the settings of a new chart of the contract: its main graph shows the contract, and
     * the chart takes the config's time period
     */
    public static TwsChartSettings create(Contract2 contract, ChartWindowConfig config) {
        TwsGraphSettings graph = new TwsGraphSettings(true);
        graph.setContract(contract);
        TwsChartSettings settings = new TwsChartSettings();
        settings.getGraphs().putGraph(graph.getKey(), graph);
        settings.setWindowConfig(config);
        settings.setTimePeriod(config.getTimePeriod());
        settings.assignId();
        return settings;
    }
}
