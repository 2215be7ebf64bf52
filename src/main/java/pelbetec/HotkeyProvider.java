package pelbetec;

import trader.common.hotkey.HotkeyDispatcher;

/** A view whose hotkeys run through its own dispatcher and handler (a chart panel). */
public interface HotkeyProvider {
    HotkeyDispatcher getHotkeyDispatcher();

    cybezo.hotkey.HotkeyHandler getHotkeyHandler();
}
