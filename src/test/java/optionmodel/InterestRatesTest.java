/*
 * Puts an NZD interest curve with two points, one and two years out, into the shared contract
 * store and reads it back by currency as a RateCurve. It checks flat extrapolation before and
 * after the points, linear interpolation between them, a flat rate overriding the points, and
 * Double.MAX_VALUE for a currency with no curve or a null one.
 */
package optionmodel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

import com.ib.jolt.ref.interest.Currency;
import com.ib.jolt.ref.interest.InterestCurve;
import com.ib.jolt.ref.time.Expiry;
import com.ib.nia.model.ModelContext;
import com.ib.nia.refstore.RefSource;

class InterestRatesTest {

    /**
     * Builds an expiry the given number of days after today, formatted yyyyMMdd, so the points
     * keep their distance in years whenever the test runs.
     */
    private static Expiry inDays(int days) throws Exception {
        GregorianCalendar c = new GregorianCalendar();
        c.add(GregorianCalendar.DAY_OF_YEAR, days);
        return new Expiry(new SimpleDateFormat("yyyyMMdd").format(c.getTime()));
    }

    @Test
    void ratesAreReadFromTheCurveOfTheCurrency() throws Exception {
        InterestCurve curve = new InterestCurve(new Currency("NZD"));
        curve.getPoint(inDays(365)).setValue(Double.valueOf(5.0));
        curve.getPoint(inDays(730)).setValue(Double.valueOf(7.0));
        ModelContext.getInstance().getContractStore().putCurve(curve, RefSource.AUTO);

        RateCurve rates = InterestRates.getInstance().getCurve("NZD");
        // The points are set as plain percentages but compared as log rates, converted with the
        // curve's own method.
        double r1 = InterestCurve.toLogRate(5.0), r2 = InterestCurve.toLogRate(7.0);
        assertEquals(r1, rates.getRate(0.5), 1e-12);            // before the first point
        // At 1.5 years, halfway between the points at 1 and 2 years, the expected rate is the mean
        // of the two log rates.
        assertEquals((r1 + r2) / 2, rates.getRate(1.5), 1e-12); // between two points
        assertEquals(r2, rates.getRate(3.0), 1e-12);            // after the last point
        // Two points were set, so the daily manager is expected to hold two rates for the
        // currency.
        assertEquals(2, DailyRateManager.getInstance().getRates("NZD").size());

        curve.setRate(3.0);                                     // a flat rate wins over the points
        // The RateCurve fetched before setRate is asked again, so it must reflect changes made to
        // the curve after it was obtained.
        assertEquals(InterestCurve.toLogRate(3.0), rates.getRate(1.5), 1e-12);

        // No curve was stored for XAU, so both an unknown and a null currency yield the unset
        // marker rather than a rate.
        assertEquals(Double.MAX_VALUE, InterestRates.getInstance().getCurve("XAU").getRate(1.0));
        assertEquals(Double.MAX_VALUE, InterestRates.getInstance().getCurve(null).getRate(1.0));
        assertNull(DailyRateManager.getInstance().getRates("XAU"));
    }
}
