/*
 * An empty public class: it declares no fields, constructors or methods.
 */
package norveza;

public class TradingContext {
}
