/*
 * Adds no methods to SecDefClient, so implementers supply only its window getter and definitions
 * callback.
 */
package jsecdef;

public interface ComboSpec extends SecDefClient {
}
