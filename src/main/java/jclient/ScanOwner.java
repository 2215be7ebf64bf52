package jclient;

import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.JFrame;

import veldaren.FrameUtils;

/**
 * Keeps count of the work each frame waits on: while a frame has registered work, it shows the
 * busy cursor.
 */
public class ScanOwner {
    private static final Map pending = new WeakHashMap();

    private static int countOf(JFrame frame) {
        Integer count = (Integer) pending.get(frame);
        return count == null ? 0 : count.intValue();
    }

    /** One more piece of work runs for the frame; the first makes it busy. */
    public static synchronized void register(JFrame frame) {
        int count = countOf(frame) + 1;
        pending.put(frame, Integer.valueOf(count));
        if (count == 1)
            setBusy(frame, true);
    }

    /** A piece of work of the frame has ended; the last one ends its busy state. */
    public static synchronized void unregister(JFrame frame) {
        int count = countOf(frame);
        if (count <= 0)
            return;
        if (count == 1) {
            pending.remove(frame);
            setBusy(frame, false);
        } else {
            pending.put(frame, Integer.valueOf(count - 1));
        }
    }

    /** Forgets all the work of the frame and ends its busy state. */
    public static synchronized void release(JFrame frame) {
        pending.remove(frame);
        setBusy(frame, false);
    }

    public static void setBusy(JFrame frame, boolean busy) {
        if (frame != null)
            FrameUtils.setBusy(frame, busy);
    }

    /** The helper's component takes the focus again. */
    static void applyFocus(FocusHelper helper) {
        java.awt.Component target = FocusHelper.targetOf(helper);
        if (target != null && target.isShowing())
            target.requestFocusInWindow();
    }
}
