package veldaren;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

/** A mouse motion listener that hands each move and drag on to the listener it decorates. */
public class MouseMotionDecorator implements MouseMotionListener {
    private final MouseMotionListener inner;

    public MouseMotionDecorator(MouseMotionListener inner) {
        this.inner = inner;
    }

    public void mouseMoved(MouseEvent e) {
        inner.mouseMoved(e);
    }

    public void mouseDragged(MouseEvent e) {
        inner.mouseDragged(e);
    }
}
