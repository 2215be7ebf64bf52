/*
 * Collects items from any thread and delivers them in batches. The enqueue that finds no pending
 * list creates one and schedules a flush, which is invokeLater by default; later enqueues only
 * append. run swaps the list out under the lock and passes it to processBatch.
 */
package jutils.thread;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.SwingUtilities;

abstract class BatchRunnable implements Runnable {

    private List pending;

    protected abstract void processBatch(List list);

    public final void run() {
        processBatch(drainPending());
    }

    public final synchronized void enqueue(Object[] items) {
        boolean wasEmpty = pending == null ? true : false;

        if (wasEmpty) {
            pending = new ArrayList();
        }

        // An empty array still opens a batch, so processBatch may receive an empty list.
        Collections.addAll(pending, items);

        if (!wasEmpty) {
            return;
        } else {
            scheduleFlush();
        }

    }

    protected void scheduleFlush() {
        SwingUtilities.invokeLater(this);
    }

    private synchronized final List drainPending() {
        List batch = pending;
        pending = null;
        return batch;
    }

    {
        pending = null;
    }
}
