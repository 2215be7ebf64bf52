/*
 * Checks CurveEntry's reading of an InterestCurve: percentage rates are turned into log rates with
 * toLogRate, held flat before the first point and after the last, and interpolated linearly
 * between points. A curve without points gives its single rate.
 */
package optionmodel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

import com.ib.jolt.ref.interest.Currency;
import com.ib.jolt.ref.interest.InterestCurve;
import com.ib.jolt.ref.time.Expiry;

/**
 * The short and term rates the option model manager reads off an interest curve.
 */
class CurveEntryTest {
    /**
     * Formats today plus the given days as yyyyMMdd, so the points sit about one and two years
     * ahead on whatever day the test runs.
     */
    private static Expiry daysAhead(int days) throws Exception {
        GregorianCalendar c = new GregorianCalendar();
        c.add(Calendar.DAY_OF_MONTH, days);
        return new Expiry(new SimpleDateFormat("yyyyMMdd").format(c.getTime()));
    }

    @Test
    void ratesAreFlatOutsideThePointsAndLinearBetweenThem() throws Exception {
        InterestCurve curve = new InterestCurve(new Currency("USD"));
        curve.addRate(daysAhead(730), Double.valueOf(7.0));
        // Points are added later first; the flat rate at 0.0 still comes from the nearer point.
        curve.addRate(daysAhead(365), Double.valueOf(5.0));
        CurveEntry entry = new CurveEntry(curve);

        double r1 = InterestCurve.toLogRate(5.0);
        double r2 = InterestCurve.toLogRate(7.0);
        assertEquals(r1, entry.valueAt(0.0).getRate(), 1e-12);
        // At 1.5, halfway between the points at about one and two years, the rate is the mean of
        // the two log rates.
        assertEquals((r1 + r2) / 2, entry.valueAt(1.5).getRate(), 1e-12);
        assertEquals(r2, entry.valueAt(10.0).getRate(), 1e-12);
    }

    @Test
    void aCurveWithoutPointsGivesItsSingleRate() {
        InterestCurve curve = new InterestCurve(new Currency("EUR"));
        // Before any rate is set the result is NaN; assertEquals on doubles counts NaN as equal to
        // NaN.
        assertEquals(Double.NaN, new CurveEntry(curve).valueAt(0.0).getRate());
        curve.setRate(4.0);
        assertEquals(InterestCurve.toLogRate(4.0), new CurveEntry(curve).valueAt(3.0).getRate(), 1e-12);
    }
}
