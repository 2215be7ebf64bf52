/*
 * Selection handler that forwards the selection array to the target's applyEditModel; unlike the
 * sibling selection handlers it declares no checked exception.
 */
package pelbetec;

import pelbetec.selection.Selection;

import trader.common.hotkey.HotkeyTarget;

class EditModelSelectionHandler implements JtsThemes {

    final EditModelAction action;

    EditModelSelectionHandler(EditModelAction action) {
        this.action = action;
    }

    public void applyToSelection(HotkeyTarget target, Selection[] selections) {
        HotkeyTarget _target = target;
        _target.applyEditModel(selections);
    }

}
