package pelbetec;

import trader.common.hotkey.IHotkeyHandler;

/**
 * A view that hotkey actions find from their event source: it hands them its hotkey handler.
 */
public interface ViewEntry {
    IHotkeyHandler getHotkey();
}
