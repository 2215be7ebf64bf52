/*
 * Declares an interface with no methods, so implementing it requires nothing.
 */
package trader.option.action;

public interface OptionActionHost {
}
