/*
 * Batches items and passes each whole batch to ChangeNotifier.notifyBatch. Its flush is enqueued
 * on ChangeNotifier.instance() instead of using invokeLater.
 */
package jutils.thread;

import java.util.List;

class UiBatchRunnable extends BatchRunnable {

    final ChangeNotifier owner;

    UiBatchRunnable(ChangeNotifier notifier) {
        owner = notifier;
    }

    @Override
    public void processBatch(List batch) {
        owner.notifyBatch(batch);
    }

    @Override
    protected void scheduleFlush() {
        ChangeNotifier.instance().enqueue(new Runnable[]{this});
    }
}
