/*
 * A Runnable that hands its record to DeepRecord's subscription check when run.
 */
package jclient;

public class SubscribeTask implements Runnable {
    final DeepRecord record;

    SubscribeTask(DeepRecord record) {
        this.record = record;
    }

    public void run() {
        DeepRecord.runCheckSubscription(record);
    }
}
