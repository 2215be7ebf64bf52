/*
 * Declares an interface with no methods, so implementing it requires nothing.
 */
package jsecdef;

public interface SecurityCallback {
}
