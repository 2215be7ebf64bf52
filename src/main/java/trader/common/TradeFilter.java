/*
 * Declares an empty interface, so implementing it requires no methods.
 */
package trader.common;

public interface TradeFilter {
}
