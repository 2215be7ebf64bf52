/*
 * An interface that declares no methods, so any class may implement it freely.
 */
package jcolumn;

public interface SortableColumn {
}
