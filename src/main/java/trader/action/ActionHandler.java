/*
 * An interface declaring no methods, so implementers owe nothing.
 */
package trader.action;

public interface ActionHandler {
}
