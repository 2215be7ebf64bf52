/*
 * Declares no methods, so any class can implement it as it stands.
 */
package jtable.tree;

public interface TreeItem {
}
