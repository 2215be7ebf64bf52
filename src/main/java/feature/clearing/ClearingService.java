package feature.clearing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import norrivio.attribs.OpenCloseAttrib;

/**
 * The session's clearing requests: an execution whose clearing is set but not resolved asks for
 * the overrides of its clearing code; the listeners of a code wait for its answer, which nothing
 * in the program sends.
 */
public class ClearingService {
    private final Map pending = new HashMap();

    /** Adds the listener to those waiting for the code's overrides. */
    public synchronized void requestClearing(int typeId, String clearingCode, OpenCloseAttrib openClose,
            ClearingOverridesListener listener) {
        List listeners = (List) pending.get(clearingCode);
        if (listeners == null) {
            listeners = new ArrayList();
            pending.put(clearingCode, listeners);
        }
        listeners.add(listener);
    }
}
