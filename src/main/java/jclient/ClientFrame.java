package jclient;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * A window of the program under a name: it opens where a window of that name was last closed in
 * the session, else at its default place and size.
 */
public class ClientFrame extends JFrame {
    /** The bounds saved by name, for the session. */
    private static final Map savedBounds = new HashMap();

    private final AppContext context;

    public ClientFrame(AppContext context, String name, Icon icon) {
        this.context = context;
        setName(name);
        if (icon != null && icon.getIconWidth() > 0 && icon.getIconHeight() > 0) {
            BufferedImage image = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_ARGB);
            icon.paintIcon(null, image.getGraphics(), 0, 0);
            setIconImage(image);
        }
    }

    public AppContext getContext() {
        return context;
    }

    /** Where the window opens when none of its name was saved: centred on the screen. */
    public Point getDefaultLocation() {
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension size = getDefaultSize();
        return new Point(Math.max(0, (screen.width - size.width) / 2), Math.max(0, (screen.height - size.height) / 2));
    }

    /** The size the window opens with when none of its name was saved: what its content asks for. */
    public Dimension getDefaultSize() {
        return getPreferredSize();
    }

    public void setContentPane(JPanel contentPane) {
        super.setContentPane(contentPane);
    }

    /** Puts the window where one of its name was saved, else at its default place and size. */
    public void restoreBounds() {
        Rectangle saved;
        synchronized (savedBounds) {
            saved = (Rectangle) savedBounds.get(getName());
        }
        if (saved != null) {
            setBounds(saved);
        } else {
            setSize(getDefaultSize());
            setLocation(getDefaultLocation());
        }
    }

    /** Keeps the window's bounds under its name, for the next window of that name. */
    public void saveBounds() {
        synchronized (savedBounds) {
            savedBounds.put(getName(), getBounds());
        }
    }
}
