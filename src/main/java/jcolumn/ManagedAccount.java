/*
 * An empty public interface with no methods, so implementing it requires no code.
 */
package jcolumn;

public interface ManagedAccount {
}
