/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package trader.tab;

public interface TabProvider {
}
