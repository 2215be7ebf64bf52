/*
 * An empty class with no state or behaviour of its own.
 */
package trader.quotematrix;

public class QuoteMatrixSectionRow {
}
