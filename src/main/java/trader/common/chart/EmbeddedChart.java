/*
 * An empty public class with no fields, constructors or methods.
 */
package trader.common.chart;

public class EmbeddedChart {
}
