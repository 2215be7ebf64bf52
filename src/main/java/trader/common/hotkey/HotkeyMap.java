package trader.common.hotkey;

import jclient.Contract2;
import jclient.Order;
import jclient.OrderCreator;

import trader.common.order.OrderManager;
import trader.order.OrderOrigin;
import trader.order.OrderSource;

/** The order hotkeys of a tool, acting on its order pane. */
public class HotkeyMap {
    private final OrderManager orders;

    public HotkeyMap(OrderManager orders) {
        this.orders = orders;
    }

    /** Cancels the orders through the tool's pane (untransmitted ones leave it, others are cancelled at the server). */
    public void cancelOrders(Order[] cancelled) {
        orders.cancel(cancelled);
    }

    /** Sends the orders to the server through the tool's pane. */
    public void sendOrders(Order[] sent) {
        orders.transmit(sent);
    }

    /** Makes the creator's order on the contract in the tool's pane, marked with the source, and sends it. */
    public void submit(OrderCreator creator, Object key, Contract2 contract, OrderSource source) {
        Order order = orders.createOrder(creator, key, contract, OrderOrigin.DEFAULT);
        if (source != null) {
            order.setOrderSource(source.getCode());
        }
        orders.transmit(new Order[] { order });
    }
}
