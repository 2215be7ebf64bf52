package solleza;

import com.ib.chart.charting.ChartModel;
import com.ib.chart.charting.ChartViewState;
import com.ib.chart.charting.plot.AnnotatedPlot;

import solleza.data.HighLowDataSeries;

/** What a chart's view keeps while it is shown: its cached layout and the bars it highlights. */
public class ChartSession {

    private final ChartModel chart;

    public ChartSession(ChartModel chart) {
        this.chart = chart;
    }

    /** The chart's cached layout, dropped when the chart changes. */
    public ChartViewState getRenderCache() {
        return chart.getViewState();
    }

    /** The bars of the chart's price plot; null before the plot is made. */
    public HighLowDataSeries getHighLowSeries() {
        AnnotatedPlot plot = chart.getPlot();
        return plot == null ? null : plot.getPrimaryData();
    }
}
