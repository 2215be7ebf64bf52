/*
 * A public interface with no methods, so implementing it requires nothing.
 */
package trader.common.activity;

public interface ActivityProvider {
}
