package jclient;

public interface ResultCallback {
    void onResult(FeedEvent feed);

    /**
     * The answer to a query the callback was queued with (trader.common.data.XmlQueryProcessor), on
     * the session that sent it. No callback in the program overrides it yet; the feed actions are never queued.
     */
    default void onResult(Object result, AppContext client) {
    }
}
