/*
 * Declares an empty public class with no members of its own.
 */
package jibtypes;

public class PriceField {
}
