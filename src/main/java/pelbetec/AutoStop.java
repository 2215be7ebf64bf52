package pelbetec;

/**
 * The order an attached order automatically adds to stop a loss: none, a stop, or a stop limit.
 */
public enum AutoStop {
    NONE,
    STOP,
    STOP_LIMIT
}
