package jtable.layout;

import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** Closing a dialog's window (the column selection dialog's) disposes of it, moving nothing. */
public class WindowCloseListener extends WindowAdapter {
    final Window window;

    public WindowCloseListener(Window window) {
        this.window = window;
    }

    public void windowClosing(WindowEvent e) {
        this.window.dispose();
    }
}
