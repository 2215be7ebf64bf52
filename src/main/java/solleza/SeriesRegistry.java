package solleza;

import com.ib.chart.charting.PriceChart;
import com.ib.chart.charting.plot.AnnotatedPlot;
import com.ib.chart.charting.plot.ChartAction2;

import cybezo.data.series.DataSeries;

/** Finds the series a chart's plots show by the id of their graph. */
public class SeriesRegistry {
    private final PriceChart chart;

    public SeriesRegistry(PriceChart chart) {
        this.chart = chart;
    }

    /** The series of the graph of the id given, as a plot of the chart shows it; null when no plot does. */
    public DataSeries findSeries(final String id) {
        final DataSeries[] found = new DataSeries[1];
        if (chart.getPlotView() != null) {
            chart.getPlotView().forEachPlot(new ChartAction2() {
                public void apply(AnnotatedPlot plot) {
                    if (found[0] == null) {
                        found[0] = plot.findSeries(id);
                    }
                }
            });
        }
        return found[0];
    }
}
