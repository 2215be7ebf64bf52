/*
 * Part of the deep data reset: each reported desubscription event schedules a ResubscribeDeepTask
 * for that event's contract on the owning manager's context.
 */
package jclient.record;

import jclient.DataEvent;
import jclient.DeepRecord;
import jclient.Contract2;

/**
 * Resubscribes deep data of a contract once its desubscription
 * has been reported.
 */
class DeepDesubscribeListener implements DataCallback {
    
    final ResetDeepSubscriptionTask task;
    
    DeepDesubscribeListener(ResetDeepSubscriptionTask task_) {
        task = task_;
    }

    @Override
    public void visit(DataEvent event) {
        // The cast assumes every event delivered here is a DeepRecord; any other type throws
        // ClassCastException.
        DeepRecord record = (DeepRecord) event;
        Contract2 contract = record.getContract();
        SubscriptionManager.getContext(task.owner).runLater(new ResubscribeDeepTask(
                this, contract));
    }
    
}
