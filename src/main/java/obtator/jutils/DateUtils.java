package obtator.jutils;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Dates as the trade requests write them. */
public class DateUtils {
    /** Today as yyyyMMdd. */
    public static String today() {
        return new SimpleDateFormat("yyyyMMdd").format(new Date());
    }
}
