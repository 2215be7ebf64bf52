package jutils.thread;

import java.awt.Window;
import java.util.HashSet;
import java.util.Set;

/** The open windows it was given; a window leaves when it closes. */
public class WindowTracker {
    private final Set windows = new HashSet();

    public synchronized void untrack(Window window) {
        windows.remove(window);
    }
}
