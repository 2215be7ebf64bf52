/*
 * Declares a public interface with no methods, so implementing it requires nothing.
 */
package jcolumn;

public interface IRow {
}
