/*
 * Interface with no methods; any class may implement it without adding code.
 */
package jtable.layout;

public interface RowMeasure {
}
