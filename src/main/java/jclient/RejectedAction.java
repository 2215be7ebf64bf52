/*
 * A result callback that flags the feed event both rejected and changed.
 */
package jclient;

public class RejectedAction implements ResultCallback {
    public void onResult(FeedEvent feed) { feed.setRejected(true); feed.setWasChanged(true); }
}
