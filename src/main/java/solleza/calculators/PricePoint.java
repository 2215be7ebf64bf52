/*
 * Declares an interface with no methods, which any class can implement without adding code.
 */
package solleza.calculators;

public interface PricePoint {
}
