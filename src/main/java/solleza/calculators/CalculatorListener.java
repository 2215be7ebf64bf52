/*
 * Declares an interface with no methods, so implementing it asks nothing more.
 */
package solleza.calculators;

public interface CalculatorListener {
}
