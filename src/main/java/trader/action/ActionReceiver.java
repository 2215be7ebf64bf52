/*
 * An interface with no methods; any class may implement it.
 */
package trader.action;

public interface ActionReceiver {
}
