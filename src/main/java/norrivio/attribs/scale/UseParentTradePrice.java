package norrivio.attribs.scale;

import jclient.Order;
import jibtypes.OrderStyle;
import norrivio.BooleanAttribute;

/** An on/off attribute of a child order: its other price sets its parent's trade price. */
public class UseParentTradePrice extends BooleanAttribute {
    public static final UseParentTradePrice INSTANCE = new UseParentTradePrice();

    /** Whether the order has the attribute set. */
    public static boolean isEnabled(Order order) {
        return INSTANCE.isSet(order);
    }

    /** Set on an order that has a parent to price. */
    public static boolean isActive(Order order) {
        return order.getParent() != null && isEnabled(order);
    }

    /**
     * The parent's trade price that the child's other price stands for: an offset is counted from it, so it is the
     * child's price less the offset; a linked price is the parent's price itself.
     */
    public static double toParentPrice(Order order, OrderStyle style, double price) {
        return style == OrderStyle.OFFSET ? order.getPrice() - price : price;
    }
}
