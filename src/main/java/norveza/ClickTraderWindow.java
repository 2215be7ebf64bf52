package norveza;

import lannovio.RestrictedWindow;

/** The click trader's window; its contract and display come with the click trader's view. */
public abstract class ClickTraderWindow extends RestrictedWindow {

    /** The user cancels the order from this window: the cancel goes to the server. The source is not read. */
    public void requestCancel(jclient.Order order, int source) {
        order.cancel();
    }
}
