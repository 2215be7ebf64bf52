package jclient;

import java.util.ArrayList;
import java.util.List;

/** Follows orders for the listeners that wait on them (each waits on one order, then leaves). */
public class OrderTracker {
    private final List listeners = new ArrayList();

    public synchronized void addListener(OrderListener listener) {
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    public synchronized void removeListener(OrderListener listener) {
        listeners.remove(listener);
    }

    /** An order event came: each listener hears every order of the session's book again (a listener may leave on it). */
    public void refresh() {
        synchronized (this) {
            if (listeners.isEmpty())
                return;
        }
        List orders = AppContext.getInstance().getOrderBook().getAll();
        for (int i = 0; i < orders.size(); i++)
            refresh((Order) orders.get(i));
    }

    /** The order changed: each listener hears that order (a listener may leave on it). */
    public void refresh(Order order) {
        Object[] waiting;
        synchronized (this) {
            waiting = listeners.toArray();
        }
        for (int j = 0; j < waiting.length; j++)
            ((OrderListener) waiting[j]).onOrderUpdate(order, order.isPending());
    }

    /** The order is new to the session: each listener hears of it (a page takes it among its rows). */
    public void add(Order order) {
        Object[] waiting;
        synchronized (this) {
            waiting = listeners.toArray();
        }
        for (int j = 0; j < waiting.length; j++)
            ((OrderListener) waiting[j]).onOrderAdded(order);
    }

    /** The orders of the session's book on the contract; without all, only those not closed (filled, cancelled or rejected). */
    public Order[] getOrders(Contract2 contract, boolean all) {
        List orders = AppContext.getInstance().getOrderBook().getAll();
        List found = new ArrayList();
        for (int i = 0; i < orders.size(); i++) {
            Order order = (Order) orders.get(i);
            if (contract != null && contract.isSameAs(order.getContract()) && (all || order.getState() == null || !order.getState().isClosed()))
                found.add(order);
        }
        return (Order[]) found.toArray(new Order[found.size()]);
    }
}
