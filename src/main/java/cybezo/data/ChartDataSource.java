package cybezo.data;

import com.ib.chart.gui.ChartModel;

/** The data view that a chart panel hands its zoomable model: the chart's ChartData. */
public class ChartDataSource extends ChartData {

    public ChartDataSource(ChartModel chart) {
        super(chart);
    }

    /** Asks the chart's data engine for the named series from start to end. */
    public void request(String name, long start, long end) {
        getChart().getChartData().getDataEngine().request(name, start, end);
    }
}
