package solleza;

/** The chart's historical data model as the chart panel hands it on; ZoomableChartModel implements it. */
public interface HmdsModel {
}
