package veldaren;

import java.awt.Component;
import java.awt.Cursor;

/** Helpers for the program's windows. */
public class FrameUtils {
    /** While busy, the window shows the wait cursor. */
    public static void setBusy(Component window, boolean busy) {
        window.setCursor(busy ? Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR) : Cursor.getDefaultCursor());
    }
}
