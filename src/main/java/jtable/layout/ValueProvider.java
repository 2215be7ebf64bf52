/*
 * An interface with no methods, so implementing it adds no obligations.
 */
package jtable.layout;

public interface ValueProvider {
}
