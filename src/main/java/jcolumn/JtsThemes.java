/*
 * Declares a public interface with no methods or constants to implement.
 */
package jcolumn;

public interface JtsThemes {
}
