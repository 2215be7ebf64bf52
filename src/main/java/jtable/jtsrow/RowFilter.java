/*
 * Empty class with no fields or methods, so instances behave as plain objects.
 */
package jtable.jtsrow;

public class RowFilter {
}
