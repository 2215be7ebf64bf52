/*
 * Empty class: only the implicit no-argument constructor, and it holds no state.
 */
package jtable.jtsrow;

public class CellData {
}
