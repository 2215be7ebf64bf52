package trader.common.hotkey;

import lannovio.BookWindowHost;

/**
 * The hotkeys a window hands its key and mouse commands to; every hotkey scope of a window is one.
 */
public class HotkeyDispatcher extends Hotkey {
    /** Cancels every order the window's activity pane lists. */
    public void onCancelAllOrders(BookWindowHost window) {
        window.getOrders().cancel(window.getOrders().getOrders());
    }
}
