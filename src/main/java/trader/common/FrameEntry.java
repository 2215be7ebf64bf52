package trader.common;

import java.awt.Component;
import java.awt.Window;

/**
 * One window of a frame list as its iterators hand it out.
 */
public class FrameEntry {
    private final Object window;

    public FrameEntry(Object window) {
        this.window = window;
    }

    /** The window as a component: its location and size are read from it. */
    public Component getComponent() {
        return (Component) window;
    }

    /** Whether the window is the active window of the screen. */
    public boolean isActive() {
        return window instanceof Window && ((Window) window).isActive();
    }
}
