/*
 * An empty class; the expandable model checks whether an instance also names or labels rows.
 */
package jtable.expandable;

public class RowRenderer {
}
