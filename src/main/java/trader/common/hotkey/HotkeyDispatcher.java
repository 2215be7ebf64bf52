package trader.common.hotkey;

import lannovio.BookWindowHost;

/**
 * The hotkeys a window hands its key and mouse commands to; every hotkey scope of a window is one.
 */
public class HotkeyDispatcher extends Hotkey implements HotkeyContainer {
    /** Cancels every order the window's activity pane lists. */
    public void onCancelAllOrders(BookWindowHost window) {
        window.getOrders().cancel(window.getOrders().getOrders());
    }

    /** A dispatcher holds its own hotkeys. */
    public Hotkey getHotkey() {
        return this;
    }
}
