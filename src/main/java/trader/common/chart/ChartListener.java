/*
 * Offers one optional callback, onChartChanged, whose default does nothing.
 */
package trader.common.chart;

public interface ChartListener {

    default void onChartChanged() {
    }
}
