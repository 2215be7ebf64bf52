/*
 * An empty class whose instances keep no state and do nothing.
 */
package broker.riskfeed;

public class RiskPositionTracker {
}
