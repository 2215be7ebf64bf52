/*
 * Empty class with no fields or methods.
 */
package broker.riskfeed;

public class CearingCashRateUpdateTask {
}
