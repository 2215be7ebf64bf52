package trader.common;

/**
 * Price texts.
 */
public class PriceHelper {
    /** The price text without trailing zeros of its fraction, "1.2500" as "1.25" and "3.0" as "3". */
    public static String normalize(String text) {
        if (text == null || text.indexOf('.') < 0 || text.indexOf('E') >= 0 || text.indexOf('e') >= 0)
            return text;
        String trimmed = text.trim();
        int end = trimmed.length();
        while (end > 0 && trimmed.charAt(end - 1) == '0')
            end--;
        if (end > 0 && trimmed.charAt(end - 1) == '.')
            end--;
        return trimmed.substring(0, end);
    }
}
