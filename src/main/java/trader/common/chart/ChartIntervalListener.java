/*
 * A listener interface that declares no callbacks, so implementors write none.
 */
package trader.common.chart;

public interface ChartIntervalListener {
}
