package cybezo.data.series;

/**
 * The points of one graph of a chart, as a data series that a plot draws.
 */
public class GraphSeries extends DataSeries {
}
