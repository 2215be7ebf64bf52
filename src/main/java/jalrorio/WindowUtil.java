/*
 * Declares an empty marker interface with no methods, so implementing it adds nothing.
 */
package jalrorio;

public interface WindowUtil {
}
