/*
 * A Runnable that, when run, asks DeepRecord to check the subscription of the record it holds.
 */
package jclient;

public class SubscribeDelayCallback implements Runnable {
    final DeepRecord record;

    SubscribeDelayCallback(DeepRecord record) {
        this.record = record;
    }

    public void run() {
        DeepRecord.runCheckSubscription(record);
    }
}
