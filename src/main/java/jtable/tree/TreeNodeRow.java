/*
 * An empty interface; implementing it adds no methods to a class.
 */
package jtable.tree;

public interface TreeNodeRow {
}
