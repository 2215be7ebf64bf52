package pelbetec.selection;

/**
 * A button command whose enabled state follows the current selection; a condition is asked
 * before a filter.
 */
public interface SelectionCondition {
    boolean isEnabledFor(SelectionSnapshot selection);
}
