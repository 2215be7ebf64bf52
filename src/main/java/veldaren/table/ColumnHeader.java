/*
 * Declares an empty interface that has no methods to implement.
 */
package veldaren.table;

public interface ColumnHeader {
}
