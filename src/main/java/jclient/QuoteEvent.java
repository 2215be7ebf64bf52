package jclient;

/** A quote that a row receives: the feed event of the contract it came for. */
public class QuoteEvent {
    private final FeedEvent source;

    public QuoteEvent(FeedEvent source) {
        this.source = source;
    }
}
