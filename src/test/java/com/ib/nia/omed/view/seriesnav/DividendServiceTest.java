/*
 * Checks that DividendService answers a query for an underlying with the package last saved for
 * that contract id, and with some other object for a different id.
 */
package com.ib.nia.omed.view.seriesnav;

import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import feature.dividends.DividendPackage;
import feature.dividends.ScheduleCallbackBase;
import feature.dividends.UnderlyingSchedule;

import jfix.OrderType;

import optionmodel.SymbolKey;

class DividendServiceTest {

    /**
     * Turns the callback into a future: a failure completes it with the string "failure", which
     * can never be the saved package. The 20 second bound makes a callback that never fires end in
     * a TimeoutException instead of hanging.
     */
    private static Object query(DividendService service, int conId) throws Exception {
        CompletableFuture<Object> result = new CompletableFuture<>();
        service.queryDividendPackage(conId, null, null, new ScheduleCallbackBase() {
            public void onSchedule(DividendPackage dp) {
                result.complete(dp);
            }

            public void onFailure() {
                result.complete("failure");
            }
        });
        return result.get(20, TimeUnit.SECONDS);
    }

    @Test
    void savedPackageIsWhatLaterQueriesOfItsUnderlyingGet() throws Exception {
        DividendService service = new DividendService();
        DividendPackage edited = new DividendPackage(new UnderlyingSchedule(new ArrayList()),
                new SymbolKey((OrderType) null, 4711));

        // Before any save, the query for 4711 must not return the edited package.
        assertNotSame(edited, query(service, 4711));
        service.savePackage(edited);
        assertSame(edited, query(service, 4711));
        // The saved package applies only to its own id 4711, not to 4712.
        assertNotSame(edited, query(service, 4712));
    }
}
