/*
 * Declares an empty class, with no fields, constructors or methods of its own.
 */
package trader.common.order;

public class OrderSummary {
}
