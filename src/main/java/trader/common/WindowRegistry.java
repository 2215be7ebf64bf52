package trader.common;

import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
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
    /** The windows registered without a type, in the order they opened. */
    private final List registered = new ArrayList();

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

    /** Lists an open window; a window is listed once, and a closed window drops out. */
    public synchronized void register(final Object window) {
        if (registered.contains(window)) {
            return;
        }
        registered.add(window);
        if (window instanceof Window) {
            ((Window) window).addWindowListener(new WindowAdapter() {
                public void windowClosed(WindowEvent e) {
                    ((Window) window).removeWindowListener(this);
                    synchronized (WindowRegistry.this) {
                        registered.remove(window);
                    }
                }
            });
        }
    }

    /** Shows each listed window to the visitor until it stops on one; that window, or null. */
    public Object scan(WindowVisitor visitor) {
        Object[] list;
        synchronized (this) {
            list = registered.toArray();
        }
        for (int i = 0; i < list.length; i++) {
            if (visitor.visit(list[i])) {
                return list[i];
            }
        }
        return null;
    }

    /** The listed windows, as they are now. */
    public synchronized WindowIterator windows() {
        List entries = new ArrayList();
        for (int i = 0; i < registered.size(); i++) {
            entries.add(new FrameEntry(registered.get(i)));
        }
        return new WindowIterator(entries);
    }
}
