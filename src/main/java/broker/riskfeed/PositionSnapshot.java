/*
 * Declares a memberless class; its behaviour is entirely Object's defaults.
 */
package broker.riskfeed;

public class PositionSnapshot {
}
