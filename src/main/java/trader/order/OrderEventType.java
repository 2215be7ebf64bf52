/*
 * An empty class; OrderEventHandler.onOrderEvent receives an instance of it as the event kind.
 */
package trader.order;

public class OrderEventType {
}
