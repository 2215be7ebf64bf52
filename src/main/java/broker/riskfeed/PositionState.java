/*
 * An empty class with no fields, methods or declared constructors.
 */
package broker.riskfeed;

public class PositionState {
}
