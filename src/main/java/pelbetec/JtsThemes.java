package pelbetec;

import pelbetec.selection.Selection;

import trader.common.hotkey.HotkeyTarget;

/**
 * Applies a hotkey action to the whole selection at once.
 */
public interface JtsThemes {
    void applyToSelection(HotkeyTarget target, Selection[] selections) throws InsufficientDataException;
}
