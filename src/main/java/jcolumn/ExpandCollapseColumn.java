/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package jcolumn;

public class ExpandCollapseColumn {
}
