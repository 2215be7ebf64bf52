package trader.order;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jclient.AppContext;
import jclient.ClientMenuOwner;
import jclient.Contract2;
import jclient.Order;

import jfix.FixOrderState;
import jfix.OrderId;

import jutils.StringUtils;

import talrenex.ExecReportElement;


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
     * An order not yet transmitted leaves the book and its rows leave the session's pages (remove); for a
     * transmitted one the server is asked to cancel it while its state lets it be cancelled (a filled one is not).
     */
    public void cancel(Order order) {
        if (!order.isTransmitted()) {
            remove(order);
        } else if (order.canCancel() && !order.cancel()) {
            StringUtils.logWarning("cancel not sent for order " + order.id());
        }
    }

    /** The order leaves the session's open orders: the book, and its row the main window's page, the session's other pages and the open order panes. */
    private static void remove(Order order) {
        AppContext.getInstance().getOrderBook().remove(order);
        ClientMenuOwner window = AppContext.getMainFrame();
        if (window != null && window.getAccountPanel() != null)
            window.getAccountPanel().onOrderRemoved(order);
        jclient.PageList pages = AppContext.getInstance().getPageList();
        for (int i = 0; i < pages.size(); i++)
            pages.getAt(i).onOrderRemoved(order);
        AppContext.getInstance().getOrderManager().tellPanes(order);
    }

    /**
     * An execution report from the server: the session's order it names (its client order id, 11; a cancel answer
     * may name it by the cancelled id, 41) takes what it reports, and the order views hear of it through the order
     * manager; a cancelled or rejected order then leaves the session's open orders, and takes no later report. A report
     * of an order the session does not hold goes to the session's report processor, which restores a working one.
     */
    public void onReport(ExecReportElement report) {
        ManagedAccount orders = AppContext.getInstance().orderManager();
        Order order = orders.find(report.getOrderRef());
        if (order == null)
            order = orders.find(report.getReport().getFields().get(41));
        // a working order the session does not hold is one of an earlier session: it is restored
        if (order == null) {
            AppContext.getInstance().reportProcessor().restore(report.getReport());
            return;
        }
        // a cancelled or rejected order has left the open orders: a report repeated for it does not bring it back
        if (order.getState() == FixOrderState.CANCELLED || order.getState() == FixOrderState.REJECTED)
            return;
        order.applyReport(report);
        orders.register(order, order.getContract(), null);
        if (order.getState() == FixOrderState.CANCELLED || order.getState() == FixOrderState.REJECTED)
            remove(order);
        if (order.isRejected())
            showRejection(order);
    }

    /** The user is told why the server refused the order (its status text, 58), over the main window, once the report is handled. */
    private static void showRejection(final Order order) {
        final String text = trader.common.tag.TagConstants.REJECTED.getText() + " " + order.id() + " (" + order.getDescription() + "): " + order.status();
        StringUtils.log(text);
        StringUtils.runLater(new Runnable() {
            public void run() {
                StringUtils.showError(AppContext.getMainFrame(), text);
            }
        });
    }

    /**
     * What sends an order as the window's Transmit does: the session's hotkey handler (the main window's once it is
     * made), whose transmit goes through the order service.
     */
    public trader.common.hotkey.HotkeyHandler getTransmitter() {
        return AppContext.getInstance().getHotkeyDispatch().getHotkey();
    }

    private final List panes = new ArrayList();

    /** The order pane hears of each order that leaves the session's open orders (remove), until it is removed. */
    public synchronized void addPane(ViewEntry pane) {
        if (!panes.contains(pane))
            panes.add(pane);
    }

    public synchronized void removePane(ViewEntry pane) {
        panes.remove(pane);
    }

    /** Tells the order panes of an order that left the session's order book: a pane that lists it lets it go. */
    private void tellPanes(Order order) {
        Object[] open;
        synchronized (this) {
            open = panes.toArray();
        }
        for (int i = 0; i < open.length; i++)
            ((ViewEntry) open[i]).onOrderChanged(order, false);
    }

    /** Places the creator's order for the contract (an API client's): the session's order manager makes and sends it. */
    public Order place(Contract2 contract, jclient.OrderCreator creator) {
        return AppContext.getInstance().orderManager().createOrder(contract, creator, null);
    }

    /**
     * An order event: API_OPEN_ORDER makes the order one the API client it was reported to follows (its
     * status then goes to that client); the order views hear of it.
     */
    public void setState(Order order, OrderEvents event) {
        if (event == OrderEvents.API_OPEN_ORDER)
            order.setApiOrder(true);
        AppContext.getInstance().orderManager().register(order, order.getContract(), null);
    }

    /** A new, unsent copy of the order to ask the server about without working it (a what-if order). */
    public Order createWhatIfOrder(Order order) {
        return AppContext.getInstance().getOrderBook().copyOrder(order);
    }

    /** Sends the what-if copy of the order; the callback hears the answer. False when the session cannot send it. */
    public boolean submitWhatIfOrder(Order order, Order whatIf, WhatIfCallback callback) {
        return AppContext.getInstance().getWhatIfService().send(order, whatIf, callback);
    }

    /**
     * Sends the order through the session's order service; one that cannot be sent is rejected, which its state
     * observers hear.
     */
    public void submitOrder(Order order, SubmitMode mode) {
        try {
            AppContext.getInstance().getOrderService().transmit(order);
        } catch (trader.common.TraderException e) {
            StringUtils.logWarning(mode + " order " + order.id() + " not sent: " + e.getMessage());
            order.setOrderState(FixOrderState.REJECTED);
        }
    }
}
