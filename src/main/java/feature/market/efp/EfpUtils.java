package feature.market.efp;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import jclient.Contract2;

import jutils.DateUtils;

/** The dates of EFP legs: a leg's expiry day and today, as calendars at the start of the day. */
public class EfpUtils {

    /** The expiry day ("yyyyMMdd") of the contract; null for a contract without a full expiry date. */
    public static GregorianCalendar getExpiryDate(Contract2 contract) {
        Date date = contract == null ? null : DateUtils.toDate(contract.getExpiry());
        if (date == null) {
            return null;
        }
        GregorianCalendar day = new GregorianCalendar();
        day.setTime(date);
        return day;
    }

    /** The start of today. */
    public static GregorianCalendar today() {
        GregorianCalendar now = new GregorianCalendar();
        return new GregorianCalendar(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
    }
}
