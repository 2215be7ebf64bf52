/*
 * A method-less interface; implementing it adds no obligations to a class.
 */
package jcolumn;

public interface ToggleColumn {
}
