package jalrorio;

/**
 * The leg a combination strategy is offered for: what it is and where it trades.
 */
public interface HoverHandler {
    boolean isOptionLeg();

    /** Whether the leg is tied to a stock leg of the same combination. */
    boolean isAttachedToStock();

    String getExchange();
}
