package jclient;

/** The entitlement for the record's data arrived: an earlier reject no longer holds. */
public class EntitlementAction implements ResultCallback {
    public void onResult(FeedEvent feed) { feed.setRejected(false); feed.setWasChanged(true); }
}
