/*
 * Declares an empty interface, with no methods for implementers to supply.
 */
package trader.option.action;

public interface ChainActionHandler {
}
