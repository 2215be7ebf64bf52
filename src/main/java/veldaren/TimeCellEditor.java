/*
 * Declares TimeCellEditor, a public class with no fields or methods of its own.
 */
package veldaren;

public class TimeCellEditor {
}
