/*
 * An empty class, so any instance compares equal only to itself.
 */
package broker.riskfeed;

public class PositionListener {
}
