package trader.order;

import jclient.Order;

/** Told of each new or updated order the order manager holds; the flag says it comes filled (a restored order with fills). */
public interface ViewEntry {
    void onOrderChanged(Order order, boolean isReOpened);
}
