/*
 * A single-method callback that receives one order at a time.
 */
package talrenex.history;

import jclient.Order;

public interface OrderHandler {
   void handle(Order order);
}
