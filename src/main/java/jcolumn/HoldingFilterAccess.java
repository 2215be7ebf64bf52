/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package jcolumn;

public class HoldingFilterAccess {
}
