package pelbetec.selection;

import jclient.DataRow;

import trader.action.TradeAction;

/**
 * Turns a table row into the selection the hotkeys see, and sets an action's state (enabled,
 * checked) from a selection as its hotkey action decides it.
 */
public class SelectionBinder {

    /** The row's ticker and order as one selection of the provider. */
    public static Selection[] collect(DataRow row, SelectionProvider provider) {
        return FilterTable.selectionsFor(row, provider);
    }

    /**
     * Applies the snapshot to the action when its hotkey action states its own enabled and checked
     * state; a missing action (its feature is off) is skipped.
     */
    public static void bind(SelectionSnapshot snapshot, TradeAction action) {
        if (action == null)
            return;
        if (action.getHotkeyAction() instanceof ActionStateProvider)
            new ActionBinding(action, (ActionStateProvider) action.getHotkeyAction()).apply(snapshot);
    }
}
