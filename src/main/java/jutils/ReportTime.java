package jutils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * The time of an execution or commission report, read from its FIX time text (GMT,
 * "yyyyMMdd-HH:mm:ss" with optional milliseconds).
 */
public class ReportTime {
    private final String text;
    private final long millis;

    private ReportTime(String text, long millis) {
        this.text = text;
        this.millis = millis;
    }

    /** Null when the text is missing or is no FIX time. */
    public static ReportTime parse(String text) {
        if (text == null) {
            return null;
        }
        String pattern = text.indexOf('.') > 0 ? "yyyyMMdd-HH:mm:ss.SSS" : "yyyyMMdd-HH:mm:ss";
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        format.setLenient(false);
        try {
            Date date = format.parse(text.trim());
            return new ReportTime(text, date.getTime());
        } catch (ParseException e) {
            return null;
        }
    }

    public long getTime() {
        return millis;
    }

    public String toString() {
        return text;
    }
}
