package norrivio.attribs.holder;

import jclient.Order;

import optionmodel.order.HedgeResultListener;
import optionmodel.order.IHedgingRightsAcceptor;

/**
 * The side of an order (buy, sell, short sale) and the checks that go with it.
 */
public class SideHolder {

    /**
     * Checks whether the order may be hedged and tells the listener for the source's contract.
     * The client knows of no refusal (HedgeECErrorType holds only NONE), so the check answers NONE.
     */
    public static void checkHedgingRights(Order order, Order source, HedgeResultListener listener) {
        listener.onResult(source.getContract(), IHedgingRightsAcceptor.HedgeECErrorType.NONE);
    }

    /** A short sale whose order is locked: its side, and so its short-sale slot, stays as it is. */
    public static boolean isShortSaleFixed(Order order) {
        return order.isShortSale() && order.isLocked();
    }
}
