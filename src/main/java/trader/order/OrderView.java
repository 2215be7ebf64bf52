/*
 * An empty class whose instances have no state or methods of their own.
 */
package trader.order;

public class OrderView {
}
