package jutils;

import java.awt.Window;

import javax.swing.SwingUtilities;

/**
 * The program's one dispatcher of display events: refresh and fire repaint the open windows once
 * new data arrived; dispatch keeps the last mouse event over a cell.
 */
public class EventDispatcher {
    public static final EventDispatcher INSTANCE = new EventDispatcher();

    private MouseEventRecord lastMouseEvent;

    private EventDispatcher() {
    }

    public void refresh() {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                Window[] windows = Window.getWindows();
                for (int i = 0; i < windows.length; i++) {
                    if (windows[i].isShowing()) {
                        windows[i].repaint();
                    }
                }
            }
        });
    }

    public void fire() {
        refresh();
    }

    public synchronized void dispatch(MouseEventRecord record) {
        lastMouseEvent = record;
    }
}
