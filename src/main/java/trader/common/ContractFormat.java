package trader.common;

import java.text.DecimalFormat;

import jfix.OrderType;

/**
 * Contract fields as the order and execution tables show them.
 */
public class ContractFormat {
    private static final DecimalFormat MULTIPLIER_FORMAT = new DecimalFormat("0.########");

    /** A multiplier without trailing zeros ("100.0" shows 100); text that is no number shows as it is. */
    public static synchronized String formatMultiplier(OrderType secType, String multiplier) {
        try {
            return MULTIPLIER_FORMAT.format(Double.parseDouble(multiplier.trim()));
        }
        catch (NumberFormatException e) {
            return multiplier;
        }
    }
}
