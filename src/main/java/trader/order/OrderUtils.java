package trader.order;

import jclient.Order;

import jfix.FixSides;

/** Readings of an order that several views share. */
public class OrderUtils {
    /** The side code of tag 54 as a number: 1 buy, 2 sell, 5 sell short; 0 when unset. */
    public static int getSide(Order order) {
        int side = Character.digit(order.getSide(), 10);
        return side < 0 ? 0 : side;
    }

    public static boolean isShortSale(Order order) {
        return FixSides.isShortSale(order.getSide());
    }

    public static boolean isComboOrder(Order order) {
        return order != null && order.isCombo();
    }

    /** The order status of tag 39 as a number (5 is replaced, 10 for 'A' pending new); -1 when unset. */
    public static int getStatusCode(Order order) {
        return Character.digit(order.getStatusCode(), Character.MAX_RADIX);
    }
}
