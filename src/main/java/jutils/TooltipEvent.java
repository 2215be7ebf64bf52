package jutils;

import java.awt.event.MouseEvent;

/** The mouse event a table tooltip is asked for, and whether the tooltip is being dismissed. */
public class TooltipEvent {
    private final MouseEvent mouseEvent;
    private final boolean dismissed;

    public TooltipEvent(MouseEvent mouseEvent, boolean dismissed) {
        this.mouseEvent = mouseEvent;
        this.dismissed = dismissed;
    }

    public MouseEvent getMouseEvent() {
        return mouseEvent;
    }

    public boolean isDismissed() {
        return dismissed;
    }
}
