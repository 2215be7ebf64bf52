package jclient;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

/**
 * A window that comes back where the user left it: releasePlacement keeps its bounds under its file
 * prefix, and updatePlacement puts it there again, or at its anchor in its default size the first time.
 */
public class PersistentFrame extends JFrame {
    /** The kept bounds of the windows, by file prefix. */
    private static final Map placements = new HashMap();

    private final String filePrefix;

    public PersistentFrame(AppContext appContext, Object title, String filePrefix, Object icon) {
        this.filePrefix = filePrefix;
        if (title != null)
            setTitle(title.toString());
    }

    /** The size the window first opens in; null leaves it at its preferred size. */
    public Dimension getDefaultSize() { return null; }

    /** Where the window first opens; null leaves the place to the platform. */
    public Point getAnchorLocation() { return null; }

    public boolean onTop() {
        return isAlwaysOnTop();
    }

    /** Puts the window where it was left, or at its anchor in its default size. */
    protected void updatePlacement() {
        Rectangle kept;
        synchronized (placements) {
            kept = (Rectangle) placements.get(filePrefix);
        }
        if (kept != null) {
            setBounds(kept);
            return;
        }
        Dimension size = getDefaultSize();
        if (size != null)
            setSize(size);
        else
            pack();
        Point anchor = getAnchorLocation();
        if (anchor != null)
            setLocation(anchor);
    }

    /** Keeps where the window stands, for the next time it is placed. */
    protected void releasePlacement() {
        synchronized (placements) {
            placements.put(filePrefix, getBounds());
        }
    }
}
