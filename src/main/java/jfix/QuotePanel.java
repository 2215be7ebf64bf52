/*
 * Declares the public class QuotePanel in jfix, with no members.
 */
package jfix;

public class QuotePanel {
}
