/*
 * Declares an empty class with no fields, constructors or methods beyond Object's.
 */
package broker.riskfeed;

public class CurrencyChangeTask {
}
