/*
 * Order filter that accepts an order exactly when its hasAccess() returns true.
 */
package pelbetec;

import jclient.Order;
import jclient.OrderFilter2;

class AccountFilter implements OrderFilter2 {

    public boolean matches(Order order) {
        return order.hasAccess();
    }
}
