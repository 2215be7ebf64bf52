/*
 * Callback interface through which a FeedEvent is passed to a listener.
 */
package jclient.record;

import jclient.FeedEvent;

public interface FeedCallback {
    void onFeedEvent(FeedEvent feedEvent);
}
