package jfix;

import jutils.StringUtils;

/** The texts of option rights, stored as FIX's PutOrCall (201): '1' is a call and '0' a put. */
public class JtsLookAndFeel {
    public static final int RIGHT_NONE = 0;
    public static final int RIGHT_CALL = 1;
    public static final int RIGHT_PUT = 2;

    /** "C", "CALL", "P" or "PUT" in any case; anything else is no right. */
    public static int parseRight(String text) {
        if (text == null) {
            return RIGHT_NONE;
        }
        String t = text.trim().toUpperCase();
        if (t.equals("C") || t.equals("CALL")) {
            return RIGHT_CALL;
        }
        if (t.equals("P") || t.equals("PUT")) {
            return RIGHT_PUT;
        }
        return RIGHT_NONE;
    }

    /** The stored right: '1' a call, '0' a put, '2' for text that names neither (the contract entry rejects it). */
    public static char toRight(int right) {
        return right == RIGHT_CALL ? '1' : right == RIGHT_PUT ? '0' : '2';
    }

    public static String formatRight(char right) {
        switch (right) {
        case '1':
            return "CALL";
        case '0':
            return "PUT";
        default:
            return "";
        }
    }

    /** An exchange as it is shown: its wire encoding undone; "" for none. */
    public static String displayName(String exchange) {
        return exchange == null ? "" : FixUtil.decodeExchange(exchange);
    }

    /** A value such as a strike as it is shown: plain decimals, "" while unknown (Double.MAX_VALUE). */
    public static String format(double value) {
        return value == Double.MAX_VALUE ? "" : StringUtils.formatNumber(value);
    }
}
