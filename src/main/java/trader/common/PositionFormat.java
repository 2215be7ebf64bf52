/*
 * An empty class that has only the members Object gives it.
 */
package trader.common;

public class PositionFormat {
}
