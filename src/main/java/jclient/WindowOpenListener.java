/*
 * Window adapter that calls Window2.onOpened for its owner when the window opens; every other
 * window event keeps WindowAdapter's empty defaults.
 */
package jclient;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowOpenListener extends WindowAdapter {
    final Window2 owner;

    WindowOpenListener(final Window2 window2) {
        this.owner = window2;
    }

    @Override
    public void windowOpened(final WindowEvent windowEvent) {
        Window2.onOpened(owner);
    }
}
