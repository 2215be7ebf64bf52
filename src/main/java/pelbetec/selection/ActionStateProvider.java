package pelbetec.selection;

/**
 * Callbacks invoked with the current selection, used to update the state of the action attached
 * to the implementor (enabled state, checked state).
 *
 */
public interface ActionStateProvider {

    /**
     * @param details the current selection
     * @return <code>true</code> if the action attached to this provider should be enabled
     */
    boolean isEnabledFor(SelectionSnapshot details);

    /**
     * @param details the current selection
     * @return <code>true</code> if the action attached to this provider should be checked
     */
    boolean isCheckedFor(SelectionSnapshot details);
}
