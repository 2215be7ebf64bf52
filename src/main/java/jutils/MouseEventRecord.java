package jutils;

import java.awt.event.MouseEvent;

/** A mouse event handed to the EventDispatcher, and whether it was handled already. */
public class MouseEventRecord {
    private final MouseEvent event;
    private final boolean handled;

    public MouseEventRecord(MouseEvent event, boolean handled) {
        this.event = event;
        this.handled = handled;
    }
}
