/*
 * Declares a class with no fields, constructors or methods of its own.
 */
package talrenex.calc;

public class CurrencyResolver {
}
