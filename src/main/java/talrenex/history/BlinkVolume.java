package talrenex.history;

/**
 * How a completed-orders button blinks: not at all, a few times, or until it is stopped.
 */
public enum BlinkVolume {
   NONE,
   QUIET,
   LOUD
}
