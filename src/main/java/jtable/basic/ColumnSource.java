/*
 * Declares ColumnSource, an interface with no methods to implement.
 */
package jtable.basic;

public interface ColumnSource {
}
