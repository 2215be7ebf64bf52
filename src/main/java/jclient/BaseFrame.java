package jclient;

import java.awt.Dimension;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

import trader.common.IconKey;
import trader.common.WindowSettings;

/**
 * A tool window of the program: a frame with its title, its icon and the help page it links to.
 */
public class BaseFrame extends JFrame {
    private Object content;
    private final WindowSettings windowSettings = new WindowSettings();

    public BaseFrame(Object desktop, Object title, Object icon, Object helpLink) {
        super(title == null ? "" : title.toString());
        if (icon instanceof IconKey)
            setIcon((IconKey) icon);
    }

    /** The size the window opens with; null leaves it to the content (pack). */
    public Dimension getDefaultSize() { return null; }

    public Object getContent() {
        return content;
    }

    public WindowSettings getWindowSettings() {
        return windowSettings;
    }

    public void setIcon(IconKey icon) {
        if (icon != null && icon.get() instanceof ImageIcon)
            setIconImage(((ImageIcon) icon.get()).getImage());
    }

    /** The bounds the tool windows left, by window class, for the session. */
    private static final java.util.Map savedBounds = new java.util.HashMap();

    /** Puts the window where the last one of its kind was left, else at its default size, centred. */
    public void restoreLayout() {
        java.awt.Rectangle bounds;
        synchronized (savedBounds) {
            bounds = (java.awt.Rectangle) savedBounds.get(getClass().getName());
        }
        if (bounds != null) {
            setBounds(bounds);
            return;
        }
        if (getDefaultSize() != null)
            setSize(getDefaultSize());
        setLocationRelativeTo(null);
    }

    /** Keeps the window's bounds for the next window of its kind. */
    public void saveLayout() {
        synchronized (savedBounds) {
            savedBounds.put(getClass().getName(), getBounds());
        }
    }
}
