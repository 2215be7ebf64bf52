/*
 * Declares an interface with no methods for implementors to supply.
 */
package trader.common.chart;

public interface ChartTool {
}
