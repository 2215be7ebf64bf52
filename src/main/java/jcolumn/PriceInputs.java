/*
 * An empty public class with no members beyond the default constructor Java supplies.
 */
package jcolumn;

public class PriceInputs {
}
