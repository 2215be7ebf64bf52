package app.portfolio;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

class ClickTraderControllerTest {

    @Test
    void theScanStartsOnceWhenTheBulkChecksFinish() {
        AtomicInteger scans = new AtomicInteger();
        ClickTraderController controller = new ClickTraderController(Arrays.asList(new Integer[] { 8314, 265598 }), true,
                scans::incrementAndGet);
        // nothing to check: each checker finishes at once and asks for the scan
        DividendChecker dividends = new DividendChecker(controller);
        ContractChecker contracts = new ContractChecker(controller);
        controller.setDividendChecker(dividends);
        controller.setContractChecker(contracts);
        controller.getDividendChecker().start();
        controller.getContractChecker().start();
        assertEquals(1, scans.get());

        // a late reply does not start it again
        controller.startScan();
        assertEquals(1, scans.get());
    }
}
