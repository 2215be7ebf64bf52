package pelbetec;

import trader.common.hotkey.HotkeyHandler;

/**
 * A view that hotkey actions find from their event source: it hands them its hotkey handler.
 */
public interface ViewEntry {
    HotkeyHandler getHotkey();
}
