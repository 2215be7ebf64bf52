/*
 * An interface declaring nothing, so implementing it requires no methods.
 */
package jcolumn;

public interface WindowUtil {
}
