package trader.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jclient.Contract2;

import jutils.StringUtils;

import lannovio.IRestrictedWindow;
import lannovio.RestrictedWindow;

/**
 * The session's windows that are kept once per contract (market depth, click trader), listed by
 * their restriction type.
 */
public class WindowRegistry {
    private final Map windows = new HashMap();

    public WindowRegistry(Object owner) {
    }

    /** Lists an open window under its type; a window is listed once. */
    public synchronized void register(IRestrictedWindow.Type type, RestrictedWindow window) {
        List list = (List) windows.get(type);
        if (list == null) {
            list = new ArrayList();
            windows.put(type, list);
        }
        if (!list.contains(window)) {
            list.add(window);
        }
    }

    /** Drops a closed window. */
    public synchronized void unregister(IRestrictedWindow.Type type, RestrictedWindow window) {
        List list = (List) windows.get(type);
        if (list != null) {
            list.remove(window);
        }
    }

    /** The open windows of the type, as a copy the caller may walk while windows open or close. */
    public synchronized List getWindows(IRestrictedWindow.Type type) {
        List list = (List) windows.get(type);
        return list == null ? new ArrayList() : new ArrayList(list);
    }

    /** The open window of the type that shows the contract; null when none does. */
    public synchronized RestrictedWindow findWindow(IRestrictedWindow.Type type, Contract2 contract) {
        List list = (List) windows.get(type);
        if (list == null) {
            return null;
        }
        for (int i = 0; i < list.size(); i++) {
            RestrictedWindow window = (RestrictedWindow) list.get(i);
            if (StringUtils.areEqual(contract, window.getContract())) {
                return window;
            }
        }
        return null;
    }
}
