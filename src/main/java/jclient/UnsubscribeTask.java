/*
 * Task that rechecks a deep record's delayed state when run.
 */
package jclient;

class UnsubscribeTask implements Runnable {
    public void run() {
        DeepRecord.recheckDelayedOf(record);
    }

    UnsubscribeTask(final DeepRecord record) {
        this.record = record;
    }

    final DeepRecord record;
}
