package solleza;

import belvalio.chart.GraphKey;
import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

/**
 * The document a chart shows: its settings, whose graph map holds the graphs, and the chart's
 * relayout. Callers change the graph map first, then tell the document, which has the chart
 * rebuild its graphs from the settings.
 */
public class ChartDocument {
    private final TwsChartSettings settings;
    private final Runnable relayout;

    public ChartDocument(TwsChartSettings settings, Runnable relayout) {
        this(settings, relayout, null);
    }

    /** The document of a chart whose series the registry finds. */
    public ChartDocument(TwsChartSettings settings, Runnable relayout, SeriesRegistry seriesRegistry) {
        this.settings = settings;
        this.relayout = relayout;
        this.seriesRegistry = seriesRegistry;
    }

    private final SeriesRegistry seriesRegistry;

    public TwsChartSettings getChartSettings() {
        return settings;
    }

    /** Graphs already put in the settings' graph map are drawn. */
    public void addGraphs(TwsGraphSettings[] graphs) {
        if (graphs.length > 0) {
            relayout.run();
        }
    }

    /** A graph, with the id key of its data, has left the graph map: the chart stops drawing it. */
    public void removeGraph(GraphKey key, String idKey) {
        relayout.run();
    }

    public void detachGraph(GraphKey key, String keyName) {
        removeGraph(key, keyName);
    }

    /** The time unit of the chart's bars: the primary graph's bar size. */
    public Object getTimeUnit() {
        TwsGraphSettings primary = settings.getGraphSettings();
        return primary != null ? primary.getBarSize() : null;
    }

    public SeriesRegistry getSeriesRegistry() {
        return seriesRegistry;
    }

    /** Graphs of the map changed their axis or scale: the chart lays its graphs out again. */
    public void updateAxes() {
        relayout.run();
    }

    /** The graph of the id given changed how its volume shows (its settings hold the mode): the chart lays out again. */
    public void setVolume(String graphId, int volumeMode) {
        relayout.run();
    }
}
