package jclient;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The session's orders, as the server reports them. */
public class OrderBook implements trader.order.ViewEntry {

    private final List orders = new ArrayList();

    public synchronized void add(Order order) {
        if (order != null && !orders.contains(order))
            orders.add(order);
    }

    public synchronized void remove(Order order) {
        orders.remove(order);
    }

    /** A copy of the book's orders, in the order they came. */
    public synchronized List getAll() {
        return new ArrayList(orders);
    }

    /** Whether the book holds an order the filter matches. */
    public boolean containsMatching(OrderFilter2 filter) {
        for (Iterator it = getAll().iterator(); it.hasNext();)
            if (filter.matches((Order) it.next()))
                return true;
        return false;
    }

    /** An order the session's order manager holds (new or updated) is one of the session's orders. */
    public void onOrderChanged(Order order, boolean wasUpdated) {
        add(order);
    }

    /** Takes an order the server sent into the book (the session's orders are Orders). */
    static void loadOrder(OrderBook book, jfix.FixOrder order) {
        if (order instanceof Order)
            book.add((Order) order);
    }

    /** The book's order with that reference text (an execution report names its order so); null when none has it. */
    public Order findByOrderRef(String orderRef) {
        if (orderRef == null)
            return null;
        for (Iterator it = getAll().iterator(); it.hasNext();) {
            Order order = (Order) it.next();
            if (orderRef.equals(order.getOrderRef()))
                return order;
        }
        return null;
    }

    /** The book's order with that order id; null when none has it. */
    public Order findOrder(long orderId) {
        for (Iterator it = getAll().iterator(); it.hasNext();) {
            Order order = (Order) it.next();
            if (order.getOrderId() != null && order.getOrderId().getValue() == orderId)
                return order;
        }
        return null;
    }

    private final norrivio.OrderAttributes attributes = new norrivio.OrderAttributes();

    /** Keeps the attributes of the book's orders up to date. */
    public norrivio.OrderAttributes attributes() {
        return attributes;
    }

    /** A new, unsent order like the given one: the same contract, account, side, size, prices, type and time in force. */
    public Order copyOrder(Order order) {
        Order copy = new Order();
        copy.setContract(order.getContract());
        copy.setAccount(order.getAccount());
        copy.update(order);
        return copy;
    }

    /** Sends the what-if copy of the order through the session's what-if service; the listener hears the answer. */
    public boolean requestWhatIf(Order order, Order whatIf, trader.order.confirm.WhatIfListener listener) {
        return AppContext.getInstance().getWhatIfService().send(order, whatIf, listener);
    }

    /** The order an API client placed (or was told of) under that id; null when the book has none. */
    public synchronized Order find(int clientId, int apiOrderId) {
        for (java.util.Iterator it = getAll().iterator(); it.hasNext();) {
            Order order = (Order) it.next();
            if (apiOrderId != 0 && order.getApiOrderId() == apiOrderId && order.getClientId() == clientId)
                return order;
        }
        return null;
    }

    /** The book's order with that id; null when none has it. */
    public Order find(jfix.OrderId orderId) {
        return orderId == null ? null : findOrder(orderId.getValue());
    }
}
