package jclient;

import javax.swing.JFrame;

import veldaren.FrameUtils;

/**
 * Keeps count of the work a frame waits on: while a frame has registered work, it shows the busy
 * cursor.
 */
public class ScanOwner {

    /** One more piece of work runs for the frame; the first makes it busy. */
    public static void register(ManagedFrame frame) {
        frame.setLevel(frame.getLevel() + 1);
        if (frame.getLevel() == 1)
            setBusy(frame, true);
    }

    /** A piece of work of the frame has ended; the last one ends its busy state. */
    public static void unregister(ManagedFrame frame) {
        if (frame.getLevel() <= 0)
            return;
        frame.setLevel(frame.getLevel() - 1);
        if (frame.getLevel() == 0)
            setBusy(frame, false);
    }

    /** Forgets all the work of the frame and ends its busy state. */
    public static void release(ManagedFrame frame) {
        frame.setLevel(0);
        setBusy(frame, false);
    }

    public static void setBusy(JFrame frame, boolean busy) {
        if (frame != null)
            FrameUtils.setBusy(frame, busy);
    }
}
