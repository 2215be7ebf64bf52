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
    default boolean isEnabledFor(SelectionSnapshot details) {
        return isFeatureEnabled(details) && isSelectionValid(details);
    }

    /**
     * @param details the current selection
     * @return <code>true</code> if the action attached to this provider should be checked: by
     *         default the checked state of the hotkey command (menu items and buttons start
     *         selected, see ActionDescriptor)
     */
    default boolean isCheckedFor(SelectionSnapshot details) {
        return this instanceof pelbetec.HotkeyCommand && ((pelbetec.HotkeyCommand) this).isSelected();
    }

    /**
     * @param details the current selection
     * @return <code>false</code> if the feature behind the action is off
     */
    default boolean isFeatureEnabled(SelectionSnapshot details) {
        return true;
    }

    /**
     * @param details the current selection
     * @return <code>true</code> if the action can apply to the selection
     */
    default boolean isSelectionValid(SelectionSnapshot details) {
        return true;
    }
}
