package jfix;

/**
 * Exchange names and other values as they go on the wire. In an encoded exchange name the
 * characters that separate fields and entries ('/', ';', '|', '=') and '%' itself are written
 * as '%' and two hex digits.
 */
public class FixUtil {
    private static final String SPECIAL = "%/;|=";

    public static boolean isNotEmpty(String s) {
        return s != null && s.length() > 0;
    }

    /** Trimmed and in upper case; null gives "". */
    public static String normalize(String s) {
        return s == null ? "" : s.trim().toUpperCase();
    }

    /** Exchanges that stand for a routing choice rather than one market. */
    public static boolean isVirtualExchange(String exchange) {
        String e = normalize(exchange);
        return e.equals("SMART") || e.equals("BEST") || e.equals("ANYEXCH") || e.equals("*");
    }

    public static String encodeExchange(String exchange) {
        if (exchange == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (char c : exchange.toCharArray()) {
            if (SPECIAL.indexOf(c) >= 0) {
                sb.append('%').append(String.format("%02X", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public static String decodeExchange(String encoded) {
        if (encoded == null || encoded.indexOf('%') < 0) {
            return encoded;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < encoded.length(); i++) {
            char c = encoded.charAt(i);
            if (c == '%' && i + 2 < encoded.length()) {
                try {
                    sb.append((char) Integer.parseInt(encoded.substring(i + 1, i + 3), 16));
                    i += 2;
                    continue;
                } catch (RuntimeException e) {
                    // not an escape
                }
            }
            sb.append(c);
        }
        return sb.toString();
    }

    /** The market of an exchange text: a directed '@' and anything after ':' left out, in upper case. */
    public static String parseExchange(String exchange) {
        String e = normalize(exchange);
        if (e.startsWith("@")) {
            e = e.substring(1);
        }
        int colon = e.indexOf(':');
        return colon >= 0 ? e.substring(0, colon) : e;
    }

    /** Single contracts of a type that can be traded from a ticket come before the others. */
    public static boolean isSupported(OrderType type) {
        return type != null && type.isTradable() && type.isContractBased() && !type.isGroup();
    }

    /** An exchange name as keys compare it: trimmed, upper case, "" for none. */
    public static String normalizeExchange(String exchange) {
        return normalize(exchange);
    }

    /** A routing exchange (SMART, BEST) is preferred over a single market when one contract is listed on several. */
    public static boolean isPreferredExchange(String exchange) {
        return isVirtualExchange(exchange);
    }
}
