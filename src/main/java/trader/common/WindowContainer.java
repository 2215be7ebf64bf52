package trader.common;

import java.util.ArrayList;
import java.util.List;

import jclient.ManagedWindow;

/**
 * The open windows of one window manager, in the order they were added.
 */
public class WindowContainer {
    private final List windows = new ArrayList();

    public void add(ManagedWindow window) {
        if (!windows.contains(window))
            windows.add(window);
    }

    public void remove(ManagedWindow window) {
        windows.remove(window);
    }

    public List getWindows() {
        return new ArrayList(windows);
    }
}
