/*
 * Declares SpinnerCellEditor, a public class with no members; it extends only Object.
 */
package veldaren;

public class SpinnerCellEditor {
}
