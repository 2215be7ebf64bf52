package solleza.update;

/**
 * How a feed turns the quotes it receives into the open, high, low and close of the current bar.
 * prepare starts a new bar; applyUpdate takes in the feed's latest quote.
 */
public abstract class UpdateRule {
    /** Set once the rule has taken in a quote for the current bar. */
    boolean active;

    abstract void prepare(FeedMode it);

    abstract void applyUpdate(FeedMode it);

    public boolean isActive() {
        return active;
    }
}
