package trader.order;

import jclient.Order;
import norrivio.attribs.Clearing;

/** The account code an order's clearing records are kept under. */
public class ClearingSymbols {

    /** An away clearing's own clearing account; for the firm's own or a PTA clearing, the order's account. */
    public static String build(Order order, Clearing clearing) {
        return clearing.requiresAccount() ? clearing.getAccount() : order.getAccount();
    }
}
