package cybezo;

import java.awt.Window;

import jclient.Contract2;

/**
 * What an order or contract dialog opened from a chart reports back to it: the window it belongs
 * to, a contract chosen in it, and an order to be entered at once.
 */
public interface OrderDialogCallback {
    Window getParentWindow();

    void contractChanged(Contract2 ec);

    void immediateOrder();
}
