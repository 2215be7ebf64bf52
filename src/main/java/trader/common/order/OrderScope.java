package trader.common.order;

/**
 * The orders an activity view covers.
 */
public enum OrderScope {
    ALL
}
