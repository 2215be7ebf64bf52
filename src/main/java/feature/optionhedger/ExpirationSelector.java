package feature.optionhedger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import jsecdef.SecurityDefinition;

/**
 * Picks the options of one expiration from a chain: those of the given right that expire on the
 * nearest expiration date at least the given number of days away and after the expiration being
 * rolled from.
 */
public class ExpirationSelector {
    private final char right;
    private final ExpirationDuration duration;
    private final int daysAway;
    private final double price;
    private final String lastExpiration;

    /**
     * @param right          the option right, '1' or 'C' for calls, anything else for puts; 0 takes both
     * @param price          not used to pick the expiration; the strike selector uses it
     * @param lastExpiration expiry (yyyyMMdd) the picked one must come after, or null
     */
    public ExpirationSelector(char right, ExpirationDuration duration, int daysAway, double price, String lastExpiration) {
        this.right = right;
        this.duration = duration;
        this.daysAway = daysAway;
        this.price = price;
        this.lastExpiration = lastExpiration;
    }

    public double getPrice() {
        return price;
    }

    /**
     * @param chain the options to choose from: any Iterable of contracts; anything else gives none
     */
    public List select(Object chain) {
        return select(chain, today());
    }

    List select(Object chain, Date now) {
        List result = new ArrayList();
        if (!(chain instanceof Iterable) || duration != ExpirationDuration.NEAREST) {
            return result;
        }
        String earliest = format(addDays(now, daysAway));
        String best = null;
        List candidates = new ArrayList();
        for (Iterator it = ((Iterable) chain).iterator(); it.hasNext();) {
            Object o = it.next();
            if (!(o instanceof SecurityDefinition)) {
                continue;
            }
            SecurityDefinition option = (SecurityDefinition) o;
            String expiry = dateOf(option.getExpiry());
            if (expiry == null || !sameRight(option.getRight()) || expiry.compareTo(earliest) < 0) {
                continue;
            }
            if (lastExpiration != null && dateOf(lastExpiration) != null && expiry.compareTo(dateOf(lastExpiration)) <= 0) {
                continue;
            }
            candidates.add(option);
            if (best == null || expiry.compareTo(best) < 0) {
                best = expiry;
            }
        }
        for (Iterator it = candidates.iterator(); it.hasNext();) {
            SecurityDefinition option = (SecurityDefinition) it.next();
            if (dateOf(option.getExpiry()).equals(best)) {
                result.add(option);
            }
        }
        return result;
    }

    private boolean sameRight(char optionRight) {
        return right == 0 || isCall(right) == isCall(optionRight);
    }

    static boolean isCall(char right) {
        return right == '1' || right == 'C' || right == 'c';
    }

    /**
     * The yyyyMMdd part of an expiry, or null when it has none.
     */
    private static String dateOf(String expiry) {
        if (expiry == null || expiry.length() < 8) {
            return null;
        }
        String date = expiry.substring(0, 8);
        try {
            newFormat().parse(date);
        } catch (ParseException e) {
            return null;
        }
        return date;
    }

    private static Date today() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    private static Date addDays(Date date, int days) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DAY_OF_MONTH, days);
        return cal.getTime();
    }

    private static String format(Date date) {
        return newFormat().format(date);
    }

    private static SimpleDateFormat newFormat() {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
        f.setLenient(false);
        return f;
    }
}
