/*
 * An empty marker interface; it declares no methods.
 */
package veldaren;

public interface CellState {
}
