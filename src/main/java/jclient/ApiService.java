package jclient;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Finds the session's orders of the API (or of any filter) in its order book. */
public class ApiService {
    private final AppContext context;

    ApiService(AppContext context) {
        this.context = context;
    }

    /** The book's orders the filter matches. */
    public OrderQuery query(OrderFilter2 filter) {
        List found = new ArrayList();
        for (Iterator it = context.getOrderBook().getAll().iterator(); it.hasNext();) {
            Order order = (Order) it.next();
            if (filter.matches(order))
                found.add(order);
        }
        return new OrderQuery(found);
    }

    /** The orders a query found. */
    public static class OrderQuery {
        private final List orders;

        OrderQuery(List orders) {
            this.orders = orders;
        }

        public List getOrders() {
            return orders;
        }

        /** Whether one of the orders is still active. */
        public boolean isActive() {
            for (Iterator it = orders.iterator(); it.hasNext();)
                if (((Order) it.next()).isActive())
                    return true;
            return false;
        }
    }
}
