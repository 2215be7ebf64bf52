/*
 * Holds no state and defines no behaviour; it is an empty class.
 */
package solleza.freechartbridge;

public class BridgeSeries {
}
