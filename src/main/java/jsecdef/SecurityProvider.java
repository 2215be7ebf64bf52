/*
 * Declares SecurityProvider, an interface with no methods to implement.
 */
package jsecdef;

public interface SecurityProvider {
}
