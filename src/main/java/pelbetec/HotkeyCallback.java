package pelbetec;

/**
 * Single-method callback that passes no arguments and returns no result.
 */
public interface HotkeyCallback {

    /**
     * Perform the hotkey callback
     */
    void perform();
}
