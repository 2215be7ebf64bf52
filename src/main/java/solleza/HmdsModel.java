package solleza;

import solleza.twsdata.ChartDataSource;

/** The chart's historical data model as the chart panel hands it on; ZoomableChartModel implements it. */
public interface HmdsModel {
    /** Where the model's historical data requests go. */
    ChartDataSource getDataSource();
}
