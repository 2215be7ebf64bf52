/*
 * Key-event form of HotkeyEvent, whose constructor accepts only a KeyEvent.
 */
package pelbetec;

import java.awt.event.KeyEvent;

public class HotkeyKeyEvent extends HotkeyEvent {
    public HotkeyKeyEvent(KeyEvent event) {
        super(event);
    }
}
