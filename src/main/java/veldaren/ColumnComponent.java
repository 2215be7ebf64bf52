/*
 * An empty class with no fields or methods.
 */
package veldaren;

public class ColumnComponent {
}
