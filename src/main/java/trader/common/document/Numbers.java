package trader.common.document;

/**
 * Numbers typed by the user.
 */
public class Numbers {
    /** The number of the text, trimmed; a trailing '%' is dropped. Throws NumberFormatException. */
    public static double parseDouble(String text) {
        String value = text.trim();
        if (value.endsWith("%"))
            value = value.substring(0, value.length() - 1).trim();
        return Double.parseDouble(value);
    }
}
