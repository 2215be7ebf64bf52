package jclient;

import java.awt.Component;
import java.awt.Cursor;

/** Turns the busy cursor of a window on or off. */
public class BusyCursor {

    public static void setBusy(Component window, boolean busy) {
        window.setCursor(busy ? Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR) : Cursor.getDefaultCursor());
    }
}
