/*
 * Declares TextCellEditor, a public class that extends Object and adds no members.
 */
package veldaren;

public class TextCellEditor {
}
