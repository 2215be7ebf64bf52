package veldaren;

import java.awt.GraphicsConfiguration;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

/** Helpers for the program's windows. */
public class WindowUtils {

    /** The window's toggle: while on, it stays above the other windows. */
    public static void applyToggle(Window window, boolean on) {
        window.setAlwaysOnTop(on);
    }

    /**
     * While on, the window is kept inside its screen: it is moved back whenever it is moved or
     * resized past an edge.
     */
    public static void preventClipping(Window window, boolean on) {
        ComponentListener[] listeners = window.getComponentListeners();
        for (int i = 0; i < listeners.length; i++) {
            if (listeners[i] instanceof ScreenKeeper)
                window.removeComponentListener(listeners[i]);
        }
        if (on) {
            window.addComponentListener(new ScreenKeeper());
            keepOnScreen(window);
        }
    }

    static void keepOnScreen(Window window) {
        GraphicsConfiguration gc = window.getGraphicsConfiguration();
        if (gc == null)
            return;
        Rectangle screen = gc.getBounds();
        Rectangle b = window.getBounds();
        int x = Math.max(screen.x, Math.min(b.x, screen.x + screen.width - b.width));
        int y = Math.max(screen.y, Math.min(b.y, screen.y + screen.height - b.height));
        if (x != b.x || y != b.y)
            window.setLocation(x, y);
    }

    static final class ScreenKeeper extends ComponentAdapter {
        public void componentMoved(ComponentEvent e) {
            keepOnScreen((Window) e.getComponent());
        }

        public void componentResized(ComponentEvent e) {
            keepOnScreen((Window) e.getComponent());
        }
    }
}
