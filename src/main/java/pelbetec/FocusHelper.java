package pelbetec;

import trader.common.hotkey.IHotkeyHandler;

/**
 * Runs a hotkey action when nothing is selected.
 */
public interface FocusHelper extends WindowUtil {
    void handle(IHotkeyHandler hotkeyHandler);
}
