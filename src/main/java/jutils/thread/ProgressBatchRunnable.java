/*
 * Coalesces progress updates: each batch reports only its first and last values to notifyProgress
 * under the name progress. Flushes are enqueued on ChangeNotifier.instance().
 */
package jutils.thread;

import java.util.List;

class ProgressBatchRunnable extends BatchRunnable {

    final ChangeNotifier owner;

    ProgressBatchRunnable(ChangeNotifier notifier) {
        owner = notifier;
    }

    @Override
    public void processBatch(List batch) {
        owner.notifyProgress("progress", batch.get(0), batch.get(batch.size() - 1));
    }

    @Override
    protected void scheduleFlush() {
        ChangeNotifier.instance().enqueue(new Runnable[]{this});
    }
}
