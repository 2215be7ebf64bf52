/*
 * An empty class with no fields or methods of its own.
 */
package trader.order;

public class OrderBook {
}
