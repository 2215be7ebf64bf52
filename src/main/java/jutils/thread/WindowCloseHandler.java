/*
 * Removes a window from its WindowTracker on either closing or closed and detaches itself, so that
 * later events for that window no longer reach it. Handling both events covers windows closed by
 * the user and windows disposed without a closing request.
 */
package jutils.thread;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseHandler extends WindowAdapter {

    final WindowTracker owner;

    WindowCloseHandler(WindowTracker tracker) {
        owner = tracker;
    }

    @Override
    public void windowClosed(WindowEvent e) {
        owner.untrack(e.getWindow());
        e.getWindow().removeWindowListener(this);
    }

    @Override
    public void windowClosing(WindowEvent e) {
        owner.untrack(e.getWindow());
        e.getWindow().removeWindowListener(this);
    }
}
