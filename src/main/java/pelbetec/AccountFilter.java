package pelbetec;

import jclient.Order;
import jclient.OrderFilter2;

class AccountFilter implements OrderFilter2 {

    /**
     * Accepts only orders for which hasAccess returns true.
     */
    public boolean accept(Order order) {
        return order.hasAccess();
    }
}
