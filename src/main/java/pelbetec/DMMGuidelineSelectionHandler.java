/*
 * Selection handler that forwards the selection array unchanged to the hotkey target's
 * applyDmmGuideline, keeping the EnterDMMGuidelineAction it was constructed with.
 */
package pelbetec;

import pelbetec.selection.Selection;

import trader.common.hotkey.HotkeyTarget;

class DMMGuidelineSelectionHandler implements JtsThemes {

    final EnterDMMGuidelineAction action;

    DMMGuidelineSelectionHandler(EnterDMMGuidelineAction action)
            throws InsufficientDataException {
        this.action = action;
    }

    /**
     * An InsufficientDataException raised by the target reaches the caller.
     */
    public void applyToSelection(HotkeyTarget target, Selection[] selections)
            throws InsufficientDataException {
        HotkeyTarget _target = target;
        _target.applyDmmGuideline(selections);
    }

}
