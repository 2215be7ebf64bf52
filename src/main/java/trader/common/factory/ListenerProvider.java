/*
 * A marker interface with no methods of its own.
 */
package trader.common.factory;

public interface ListenerProvider {
}
