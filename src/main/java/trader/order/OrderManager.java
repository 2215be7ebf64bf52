package trader.order;

import java.util.Iterator;

import jclient.AppContext;
import jclient.ClientMenuOwner;
import jclient.Contract2;
import jclient.Order;

import jfix.OrderId;

import jutils.StringUtils;


public class OrderManager {

    /** The order being created takes the chosen contract. */
    public void applyContract(jclient.Contract2 contract, jclient.OrderCreator creator) {
        creator.setContract(contract);
    }

    /** Cancels the session's order with this id; the source names who asks, for the log. */
    public void cancelOrder(OrderId orderId, OrderSource source) {
        for (Iterator it = AppContext.getInstance().getOrderBook().getAll().iterator(); it.hasNext();) {
            Order order = (Order) it.next();
            if (orderId != null && orderId.equals(order.getOrderId())) {
                StringUtils.log("cancel order " + orderId + " from " + source);
                cancel(order);
                return;
            }
        }
    }

    /**
     * Cancels every session order on the contract (same conid). The caller has already asked the
     * user (confirmed); the flag is not read here.
     */
    public void cancelOrders(Contract2 contract, boolean confirmed) {
        for (Iterator it = AppContext.getInstance().getOrderBook().getAll().iterator(); it.hasNext();) {
            Order order = (Order) it.next();
            if (order.getContract() != null && order.getContract().getConid() == contract.getConid()) {
                cancel(order);
            }
        }
    }

    /**
     * An order not yet transmitted leaves the book and its row leaves the main window's page (the page new
     * orders are made on); for a transmitted one the server is asked to cancel it.
     */
    public void cancel(Order order) {
        if (!order.isTransmitted()) {
            AppContext.getInstance().getOrderBook().remove(order);
            ClientMenuOwner window = AppContext.getMainFrame();
            if (window != null && window.getAccountPanel() != null)
                window.getAccountPanel().onOrderRemoved(order);
        } else if (!order.cancel()) {
            StringUtils.logWarning("cancel not sent for order " + order.id());
        }
    }
}
