/*
 * Checks that AsyncRunner runs a task off the Swing event thread, and that the callback registered
 * under a key, fetched back with getCallback, hands results over on the event thread. The task
 * calls onSuccess and then onFailure through that key, and the test expects both calls to arrive
 * in that order.
 */
package jutils.async;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class AsyncRunnerTest {

    static class Result implements AsyncResult {
        final String text;

        Result(String text) {
            this.text = text;
        }
    }

    @Test
    void taskRunsOffTheEdtAndItsResultReachesTheKeysCallbackOnTheEdt() throws Exception {
        final AsyncRunner runner = new AsyncRunner();
        // One count per callback call, so the wait below ends only after both onSuccess and
        // onFailure have run.
        final CountDownLatch done = new CountDownLatch(2);
        // Starts true, so the later assertFalse passes only once execute has actually run and
        // recorded false.
        final boolean[] taskOnEdt = {true};
        final boolean[] resultOnEdt = {false};
        final String[] outcome = new String[1];
        AsyncTask task = new AsyncTask() {
            public void execute() {
                taskOnEdt[0] = SwingUtilities.isEventDispatchThread();
                runner.getCallback("sections").onSuccess(new Result("loaded"));
                runner.getCallback("sections").onFailure(new Result("failed"));
            }
        };
        runner.run("sections", task, new AsyncCallback() {
            public void onSuccess(AsyncResult result) {
                resultOnEdt[0] = SwingUtilities.isEventDispatchThread();
                outcome[0] = ((Result)result).text;
                done.countDown();
            }

            public void onFailure(AsyncResult result) {
                // Appending proves the order: onSuccess then onFailure gives "loaded/failed",
                // while the reverse order would leave "loaded", because onSuccess overwrites.
                outcome[0] = outcome[0] + "/" + ((Result)result).text;
                done.countDown();
            }
        });
        assertTrue(done.await(20, TimeUnit.SECONDS));
        assertFalse(taskOnEdt[0]);
        assertTrue(resultOnEdt[0]);
        assertEquals("loaded/failed", outcome[0]);
    }
}
