package jutils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * Reads "yyyyMMdd" dates into date serials: the seconds since 1970 of the day's start.
 */
public class DateParser {
    /**
     * The serial of the start of the day in the zone; -1 when the text is no date.
     */
    public static int parse(String date, TimeZone zone) {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
        f.setLenient(false);
        if (zone != null)
            f.setTimeZone(zone);
        try {
            return (int) (f.parse(date).getTime() / 1000);
        } catch (ParseException e) {
            StringUtils.log("Invalid date " + date);
            return -1;
        }
    }
}
