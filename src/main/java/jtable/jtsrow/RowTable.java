/*
 * Interface with no methods; implementing it obliges a class to supply nothing.
 */
package jtable.jtsrow;

public interface RowTable {
}
