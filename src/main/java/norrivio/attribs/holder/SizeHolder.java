package norrivio.attribs.holder;

import jclient.Order;

import trader.common.TraderException;

/**
 * The size of an order: whether it is shown, and the edit that sets it.
 */
public class SizeHolder {
    public static final SizeHolder INSTANCE = new SizeHolder();

    /** Whether the order's size is in force: not while it is only an estimate (EstimatedSizeHolder). */
    public boolean isActive(Order order) {
        return order != null && !EstimatedSizeHolder.DEFAULT.isSet(order);
    }

    /**
     * Gives the order the size edited in the named column (host); an order whose quantity is
     * locked keeps its size and the edit is refused.
     */
    public static void setSize(Order order, int size, String host) throws TraderException {
        if (order.isQuantityLocked()) {
            throw new TraderException("Quantity_locked");
        }
        order.setQuantity(size);
        order.setLastEditedColumn(host);
    }
}
