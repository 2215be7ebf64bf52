package trader.common;

import java.text.DecimalFormat;

import jclient.Order;

/**
 * Money amounts as shown to the user.
 */
public class Amounts {
    private static final DecimalFormat FORMAT = new DecimalFormat("#,##0.00");

    public static synchronized String format(double amount) {
        return FORMAT.format(amount);
    }

    public static String toDisplay(double amount) {
        return format(amount);
    }

    /**
     * The order's base amount, in its contract's currency: its size times its (limit) price times the
     * contract's multiplier; Double.MAX_VALUE (unknown) while the order has no price.
     */
    public static double calcBaseAmount(Order order) {
        double price = order.getLimitPrice();
        if (!isSet(price))
            return Double.MAX_VALUE;
        return Math.abs(order.getQuantity()) * price * new PriceHelper(order.getContract()).getMultiplier();
    }

    private static boolean isSet(double value) {
        return value != Double.MAX_VALUE && !Double.isNaN(value);
    }
}
