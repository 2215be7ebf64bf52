package trader.common.order;

/**
 * Which orders an activity window lists: those of every status, or the window's default set.
 */
public enum ActivityStatus {
    DEFAULT,
    ALL
}
