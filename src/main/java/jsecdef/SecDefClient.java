package jsecdef;

import java.awt.Window;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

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

    /** The listeners waiting for the answer of one request each, with the request they wait for. */
    private final List requestListeners = new ArrayList();

    /**
     * The listener takes the answer of the request (once), instead of the client's listener; a
     * request of the same ids (the same page and row) is the same request.
     */
    public void addListener(RequestFactory request, SecDefListener listener) {
        synchronized (requestListeners) {
            take(request);
            requestListeners.add(new Object[] { request, listener });
        }
    }

    /** Drops the listener waiting for the request and gives it back; null when none waits. */
    private SecDefListener take(RequestFactory request) {
        for (Iterator it = requestListeners.iterator(); it.hasNext();) {
            Object[] waiting = (Object[]) it.next();
            RequestFactory key = (RequestFactory) waiting[0];
            if (request != null && key.getId() == request.getId() && key.getPrimaryId() == request.getPrimaryId()
                    && key.getSecondaryId() == request.getSecondaryId()) {
                it.remove();
                return (SecDefListener) waiting[1];
            }
        }
        return null;
    }

    /**
     * Hands the definitions found for the request to the listener that waits for that request, else
     * to the client's listener (nothing is shown without one).
     */
    public void showSelection(RequestFactory key, SecDefList definitions, ComboRow row) {
        SecDefListener target;
        synchronized (requestListeners) {
            target = take(key);
        }
        if (target == null)
            target = listener;
        if (target != null)
            target.onAccountSelected(key, definitions, row);
    }

    /**
     * Asks for the definition of the contract at the exchange on behalf of the requester; the callback gets
     * the answer when the session receives it (the session's contract service keeps the request).
     */
    public void request(int conid, String exchange, String requester, ProcessCallback callback) {
        AppContext.getInstance().getContractService().requestSecDef(conid, exchange, requester, callback);
    }
}
