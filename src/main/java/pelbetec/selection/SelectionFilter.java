package pelbetec.selection;

/**
 * A button command whose enabled state follows the current selection.
 */
public interface SelectionFilter {
    boolean isEnabledFor(SelectionSnapshot selection);
}
