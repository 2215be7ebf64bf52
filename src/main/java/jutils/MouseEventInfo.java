package jutils;

import java.awt.event.MouseEvent;

/** A mouse event published on the MouseEventBus, and whether it was handled already. */
public class MouseEventInfo {
    private final MouseEvent event;
    private final boolean handled;

    public MouseEventInfo(MouseEvent event, boolean handled) {
        this.event = event;
        this.handled = handled;
    }
}
