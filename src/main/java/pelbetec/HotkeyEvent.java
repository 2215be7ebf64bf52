package pelbetec;

import java.awt.event.InputEvent;

/**
 * A key or mouse event as the hotkey managers see it.
 */
public class HotkeyEvent {
    private final InputEvent event;

    public HotkeyEvent(InputEvent event) {
        this.event = event;
    }

    /**
     * Marks the event handled, so no other handler takes it.
     */
    public void consume() {
        event.consume();
    }

    public InputEvent getEvent() {
        return event;
    }
}
