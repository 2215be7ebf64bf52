/*
 * Feed callback attached during a market data reset. For each event it schedules a
 * ResubscribeDataTask for that event's contract through the owning manager's context.
 */
package jclient.record;

import jclient.FeedEvent;
import jclient.MarketData;
import jclient.Contract2;

/**
 * Implements update handler for market data re-subscription completion.
 */
class ResubscribeListener implements FeedCallback {
    
    final ResetSubscriptionTask task;
    
    ResubscribeListener(ResetSubscriptionTask task_) {
        task = task_;
    }

    @Override
    public void onFeedEvent(FeedEvent event) {
        // The cast assumes every event delivered here is MarketData; any other type throws
        // ClassCastException.
        MarketData data = (MarketData) event;
        Contract2 contract = data.getContract();
        SubscriptionManager.getContext(task.owner).runLater(new ResubscribeDataTask(
                this, contract));
    }
    
}
