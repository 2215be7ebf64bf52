package jutils.thread;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

/**
 * Repeated schedule calls are coalesced: one run for the calls made before it starts, one more for
 * the calls made while it was pending, and runs are spaced by the minimum interval.
 */
class DelayedRunnerTest {
    @Test
    void coalescesCallsAndSpacesRuns() throws Exception {
        AtomicInteger runs = new AtomicInteger();
        CountDownLatch started = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        long[] times = new long[3];
        DelayedRunner runner = new DelayedRunner("test", 300, () -> {
            int n = runs.incrementAndGet();
            if (n <= times.length)
                times[n - 1] = System.currentTimeMillis();
            if (n == 1) {
                started.countDown();
                try {
                    release.await(20, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        });
        try {
            runner.schedule();
            assertTrue(started.await(20, TimeUnit.SECONDS));
            // the first run is going on: these start a second run after it
            runner.schedule();
            runner.schedule();
            runner.schedule();
            release.countDown();
            for (long end = System.currentTimeMillis() + 20000; runs.get() < 2 && System.currentTimeMillis() < end;)
                Thread.sleep(20);
            // longer than the interval: a third run would have come by now
            Thread.sleep(600);
            assertEquals(2, runs.get());
            assertTrue(times[1] - times[0] >= 250, "runs are spaced by the interval");
        } finally {
            runner.cancel();
        }
        assertTrue(runner.isCancelled());
    }
}
