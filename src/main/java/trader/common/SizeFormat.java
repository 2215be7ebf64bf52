package trader.common;

import java.text.DecimalFormat;

import jclient.Instrument2;

/**
 * Sizes of an instrument as text.
 */
public class SizeFormat {
    private static final DecimalFormat SIZE_FORMAT = new DecimalFormat("#,##0");

    /** A whole size with grouping, e.g. 12500 as "12,500". */
    public static synchronized String format(Instrument2 contract, int size) {
        return SIZE_FORMAT.format(size);
    }
}
