package jclient;

public interface QuoteListener {
    void onFeedEvent(FeedEvent event);
}
