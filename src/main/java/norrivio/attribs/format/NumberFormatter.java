package norrivio.attribs.format;

import java.text.NumberFormat;
import java.text.ParsePosition;

/**
 * Reads numbers written in the user's locale, with grouping.
 */
public class NumberFormatter {

    public static final NumberFormat format = NumberFormat.getNumberInstance();

    /**
     * True when the whole text is a number in this format.
     */
    public static boolean canParse(String text) {
        if (text == null) {
            return false;
        }
        ParsePosition position = new ParsePosition(0);
        synchronized (format) {
            format.parse(text, position);
        }
        return position.getIndex() > 0 && position.getIndex() == text.length();
    }
}
