/*
 * Declares a type with no members, so implementing it requires no methods.
 */
package trader.common;

public interface SymbolSource {
}
