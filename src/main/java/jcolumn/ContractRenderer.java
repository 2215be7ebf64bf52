/*
 * Declares a public interface with no methods, so implementing it needs no code.
 */
package jcolumn;

public interface ContractRenderer {
}
