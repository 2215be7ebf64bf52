package jclient;

import java.util.Iterator;

/** What the session knows of an EFP contract: the orders it has on it in the order book. */
public class EfpInfo {

    private final Contract2 contract;

    public EfpInfo(Contract2 contract) {
        this.contract = contract;
    }

    public Contract2 getContract() {
        return contract;
    }

    /** Whether the session's order book holds an order on the EFP that is not closed. */
    public boolean hasOrders() {
        AppContext app = AppContext.getInstance();
        if (app == null || app.getOrderBook() == null)
            return false;
        for (Iterator it = app.getOrderBook().getAll().iterator(); it.hasNext();) {
            Order order = (Order) it.next();
            Contract2 c = order.getContract();
            if (!order.isClosed() && c != null && (c == contract || (c.getConid() > 0 && c.getConid() == contract.getConid())))
                return true;
        }
        return false;
    }
}
