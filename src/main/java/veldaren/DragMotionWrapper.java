package veldaren;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseMotionListener;

/** Passes only the drags of the mouse on to the listener it wraps. */
public class DragMotionWrapper extends MouseMotionAdapter {
    private final MouseMotionListener listener;

    public DragMotionWrapper(MouseMotionListener listener) {
        this.listener = listener;
    }

    public void mouseDragged(MouseEvent e) {
        listener.mouseDragged(e);
    }
}
