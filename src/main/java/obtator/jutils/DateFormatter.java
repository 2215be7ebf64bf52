package obtator.jutils;

import java.text.DateFormat;
import java.util.Date;

/**
 * Shows a date serial (seconds since 1970) as the locale's medium date.
 */
public class DateFormatter {
    public static String format(int serial) {
        return DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(serial * 1000L));
    }
}
