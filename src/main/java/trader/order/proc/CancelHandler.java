package trader.order.proc;

public interface CancelHandler {

    /** Cancels an order that lives in this program only (a local order): it leaves the session's orders. */
    static void cancel(jclient.Order order) {
        jclient.AppContext.getInstance().getOrderManager().cancel(order);
    }
}
