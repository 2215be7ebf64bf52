/*
 * Declares an interface with no methods for implementers to supply.
 */
package trader.action;

public interface ActionSource {
}
