package jclient;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * Number formats the client shares.
 */
public class ClientFormats {
    /** An implied volatility, given as a fraction, shown as a percentage. */
    public static final NumberFormat VOLATILITY_FORMAT = new DecimalFormat("0.00%");
}
