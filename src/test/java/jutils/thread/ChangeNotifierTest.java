/*
 * Drives ChangeNotifier through a Loader whose doWork publishes three values in two calls,
 * publishRows then publishChunks, and then either returns a result or throws. Its onChunks and
 * onDone record which thread they ran on and how many values had arrived by completion. Each test
 * starts a loader, waits on the latch that onDone releases, and only then calls get().
 */
package jutils.thread;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * Background work: rows published while it runs reach onChunks on the event thread, in order and
 * before onDone; a failure of the work reaches get() as its cause.
 */
class ChangeNotifierTest {
    static class Loader extends ChangeNotifier {
        final List chunks = new ArrayList();
        final CountDownLatch done = new CountDownLatch(1);
        /**
         * ANDed on every delivery, so a single delivery off the event thread leaves it false for
         * good.
         */
        boolean chunksOnEdt = true;
        boolean doneOnEdt;
        /**
         * -1 means onDone never ran; the success test expects 3, which shows every published value
         * arrived before onDone.
         */
        int chunksAtDone = -1;
        final boolean fail;

        Loader(boolean fail) {
            this.fail = fail;
        }

        protected Object doWork() throws Exception {
            publishRows(new Object[] { "a", "b" });
            publishChunks(new Object[] { "c" });
            if (fail)
                throw new IllegalStateException("no data");
            return "result";
        }

        protected void onChunks(List list) {
            chunksOnEdt &= SwingUtilities.isEventDispatchThread();
            chunks.addAll(list);
        }

        protected void onDone() {
            doneOnEdt = SwingUtilities.isEventDispatchThread();
            chunksAtDone = chunks.size();
            done.countDown();
        }
    }

    @Test
    void deliversRowsThenResultOnEventThread() throws Exception {
        Loader loader = new Loader(false);
        loader.start();
        // get() is called only after onDone, so it reads a finished result rather than blocking on
        // the work.
        assertTrue(loader.done.await(20, TimeUnit.SECONDS));
        assertEquals("result", loader.get());
        assertEquals(Arrays.asList("a", "b", "c"), loader.chunks);
        assertEquals(3, loader.chunksAtDone);
        assertTrue(loader.chunksOnEdt);
        assertTrue(loader.doneOnEdt);
    }

    @Test
    void failureReachesGet() throws Exception {
        Loader loader = new Loader(true);
        loader.start();
        assertTrue(loader.done.await(20, TimeUnit.SECONDS));
        try {
            // The IllegalStateException thrown in doWork comes back wrapped as the cause of an
            // ExecutionException.
            loader.get();
            throw new AssertionError("get() should fail");
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof IllegalStateException);
        }
    }
}
