/*
 * An empty base class; ChartSeriesBridge extends it and inherits nothing from it.
 */
package solleza.freechartbridge;

public class ChartBridge {
}
