/*
 * Same test as OrderActiveFilter: accepts an order exactly when isTradable() is true.
 */
package pelbetec;

import jclient.Order;
import jclient.OrderFilter2;

class OrderActiveFilterAlt implements OrderFilter2 {

    public boolean matches(Order order) {
        return order.isTradable();
    }
}
