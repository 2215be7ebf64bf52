package jalrorio;

/**
 * The option chain styles a button of the chain can be bound to.
 */
public enum StyleKey {
    BID_STYLE,
    ASK_STYLE,
    LAST_STYLE,
    VOLUME_STYLE
}
