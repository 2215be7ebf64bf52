package jsecdef;

import java.awt.Window;

import jclient.AppContext;
import jclient.ComboRow;
import jclient.ProcessCallback;
import jclient.RequestFactory;

/**
 * The client of security-definition requests: the window their messages go to (the main window unless one
 * is given) and the listener that takes the definitions a request found for the user to pick from.
 */
public class SecDefClient {
    private Window window;
    private SecDefListener listener;

    public Window getWindow() {
        return window != null ? window : AppContext.getMainWindow();
    }

    public void setWindow(Window window) {
        this.window = window;
    }

    public void setListener(SecDefListener listener) {
        this.listener = listener;
    }

    /** Hands the definitions found for the request to the listener (nothing is shown without one). */
    public void showSelection(RequestFactory key, SecDefList definitions, ComboRow row) {
        if (listener != null)
            listener.onAccountSelected(key, definitions, row);
    }

    /**
     * Asks for the definition of the contract at the exchange on behalf of the requester; the callback gets
     * the answer when the session receives it (the session's contract service keeps the request).
     */
    public void request(int conid, String exchange, String requester, ProcessCallback callback) {
        AppContext.getInstance().getContractService().requestSecDef(conid, exchange, requester, callback);
    }
}
