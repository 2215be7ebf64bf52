/*
 * Declares an empty class; EmbeddedChartConfig keeps an instance as its context.
 */
package trader.common.chart;

public class ChartHost {
}
