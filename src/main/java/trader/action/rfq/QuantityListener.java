/*
 * Declares a public interface with no methods or constants.
 */
package trader.action.rfq;

public interface QuantityListener {
}
