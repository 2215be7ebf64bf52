package trader.common;

import java.text.DecimalFormat;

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
}
