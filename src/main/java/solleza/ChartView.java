package solleza;

/**
 * The chart view as the chart window's listener hands it on; com.ib.chart.charting.ChartView is
 * the full shape.
 */
public interface ChartView {
}
