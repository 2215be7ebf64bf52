package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

class PriceDataTest {

    @Test
    void aRequestRunsOnceWhenThePriceIsThereArrivesOrTheTimeIsUp() throws Exception {
        Contract2 contract = new Contract2();
        MarketData md = contract.getMarketData();
        PriceData prices = contract.getPriceData();
        AtomicInteger runs = new AtomicInteger();

        // no last price yet: the callback waits for the feed
        prices.request(PriceType.LAST, 60000, runs::incrementAndGet, true);
        assertEquals(0, runs.get());
        md.setLastPrice(12.5);
        md.refresh();
        assertEquals(1, runs.get());
        md.refresh();
        assertEquals(1, runs.get());

        // the price is there: the callback runs at once
        prices.request(PriceType.LAST_OR_CLOSE, 60000, runs::incrementAndGet, true);
        assertEquals(2, runs.get());
        assertEquals(12.5, prices.getPrice(PriceType.LAST_OR_CLOSE), 0);

        // no close price comes: the callback runs when the time is up, the price still unset
        CountDownLatch timedOut = new CountDownLatch(1);
        prices.request(PriceType.CLOSE, 50, timedOut::countDown, true);
        assertEquals(true, timedOut.await(20, TimeUnit.SECONDS));
        assertEquals(Double.MAX_VALUE, prices.getClosePrice(), 0);
    }
}
