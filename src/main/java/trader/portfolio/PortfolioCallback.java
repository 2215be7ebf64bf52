/*
 * An empty interface declaring no methods, so implementers owe nothing.
 */
package trader.portfolio;

public interface PortfolioCallback {
}
