/*
 * An empty class: no state or behaviour besides what Object gives it.
 */
package broker.riskfeed;

public class CurrencyRemovalTask {
}
