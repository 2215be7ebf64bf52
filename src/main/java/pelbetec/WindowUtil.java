package pelbetec;

/**
 * A handler that a hotkey action applies to its selection: an order handler, a position handler
 * or a handler that runs without a selection.
 */
public interface WindowUtil {
}
