package pelbetec;

import trader.common.hotkey.HotkeyHandler;

/**
 * Runs a hotkey action when nothing is selected.
 */
public interface FocusHelper extends WindowUtil {
    void handle(HotkeyHandler hotkeyHandler);
}
