/*
 * Order filter that accepts an order exactly when isTradable() is true.
 */
package pelbetec;

import jclient.Order;
import jclient.OrderFilter2;

class OrderActiveFilter implements OrderFilter2 {

    public boolean matches(Order order) {
        return order.isTradable();
    }
}
