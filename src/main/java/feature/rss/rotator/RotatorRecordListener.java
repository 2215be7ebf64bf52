/*
 * When a feed event reports a change to the news field, hands the owner's update task to the
 * owner's executor instead of running it inside the callback.
 */
package feature.rss.rotator;

import jclient.FeedEvent;
import jclient.MarketData;
import jclient.QuoteListener;
import jclient.record.RecordChangeEnum;

class RotatorRecordListener implements QuoteListener {
    final NewsRotator owner;

    RotatorRecordListener(NewsRotator owner) {
        this.owner = owner;
    }

    public void onFeedEvent(FeedEvent event) {
        // The cast requires every delivered event to be MarketData.
        MarketData md = (MarketData) event;
        if (md.hasChanged(RecordChangeEnum.REUTERS_NEWS)) {
            NewsRotator.getExecutor(this.owner).execute(NewsRotator.getUpdateTask(this.owner));
        }
    }
}
