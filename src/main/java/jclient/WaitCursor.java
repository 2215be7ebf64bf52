package jclient;

import java.awt.Component;
import java.awt.Cursor;

/** Shows the wait cursor over a window while it waits for an answer. */
public class WaitCursor {

    public static void show(Component window) {
        window.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    }

    public static void hide(Component window) {
        window.setCursor(Cursor.getDefaultCursor());
    }
}
