package trader.order;

import jclient.Order;

/** Told of each new or updated order the order manager holds. */
public interface ViewEntry {
    void onOrderChanged(Order order, boolean wasUpdated);
}
