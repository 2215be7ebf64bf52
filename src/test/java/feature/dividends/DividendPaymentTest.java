/*
 * Checks that DividendPayment's natural ordering puts the earlier dividend date first: two
 * payments of equal amount, added April first, come out of Collections.sort with January ahead.
 */
package feature.dividends;

import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import optionmodel.Expiry;

import org.junit.jupiter.api.Test;

class DividendPaymentTest {

    @Test
    void paymentsSortByDividendDateEarliestFirst() throws Exception {
        DividendPayment april = new DividendPayment(0.5, new Expiry("20300415"), null, false);
        DividendPayment january = new DividendPayment(0.5, new Expiry("20300115"), null, false);
        List payments = new ArrayList();
        payments.add(april);
        payments.add(january);
        // The payments are added out of order, so the result proves compareTo ranks them by date.
        Collections.sort(payments);
        assertSame(january, payments.get(0));
        assertSame(april, payments.get(1));
    }
}
