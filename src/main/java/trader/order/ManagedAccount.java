package trader.order;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jclient.AppContext;
import jclient.Contract2;
import jclient.Order;
import jclient.OrderCreator;
import jibtypes.OrderStatus;

/** The order manager: the orders of the session by id, and the listeners told of each change. */
public class ManagedAccount {
    private final Map orders = new HashMap();
    private final List listeners = new ArrayList();

    public synchronized void addOrderListener(ViewEntry listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeOrderListener(ViewEntry listener) {
        listeners.remove(listener);
    }

    /** The order with this id, or null when none is held. */
    public synchronized Order find(String id) {
        return (Order) orders.get(id);
    }

    /**
     * Holds the order under its id (the order itself until it has one) and tells the listeners whether it comes
     * filled (a restored order that the server reports with fills: the log writes its fill line); false for no order.
     */
    public boolean register(Order order, Contract2 contract, OrderStatus status) {
        if (order == null) {
            return false;
        }
        List targets;
        synchronized (this) {
            orders.put(order.id() != null ? (Object) order.id() : order, order);
            targets = new ArrayList(listeners);
        }
        for (Iterator it = targets.iterator(); it.hasNext();) {
            ((ViewEntry) it.next()).onOrderChanged(order, status == OrderStatus.FILLED);
        }
        return true;
    }

    /**
     * Places the creator's order for the contract through the session's order service, which hands it back here,
     * so the order views show it. The context is the one that asked for the order (an arbitrage handler, a sec def
     * callback); it is passed on as the listener.
     */
    public Order createOrder(Contract2 contract, OrderCreator creator, Object context) {
        return AppContext.getInstance().getOrderService().submit(contract, creator, context, SubmitMode.NORMAL);
    }

    /** A restored basket order: held as any order, then the report and those that came after it are played on it. */
    public void restoreBasket(jbasket.BasketOrder order, talrenex.ExecReport report, talrenex.ReportList more) {
        register(order, order.getContract(), null);
        order.addReports(report, more);
    }
}
