package jclient;

import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.JFrame;

import trader.common.HelpLink;
import trader.common.TitleButtonIcon;

/**
 * A top-level window of the workstation with a title icon and the help topic it links to.
 */
public class Window2 extends JFrame {
    private final String subtitle;
    private TitleButtonIcon titleIcon;

    public Window2(UiFactory uiFactory, String title, String subtitle, HelpLink helpLinkKey) {
        super(title);
        this.subtitle = subtitle;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public TitleButtonIcon getTitleIcon() {
        return titleIcon;
    }

    /** The icon shows in the window's title and task bar entry. */
    public void setTitleIcon(TitleButtonIcon titleIcon) {
        this.titleIcon = titleIcon;
        Icon icon = titleIcon == null ? null : titleIcon.get();
        if (icon != null && icon.getIconWidth() > 0 && icon.getIconHeight() > 0) {
            BufferedImage image = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(),
                    BufferedImage.TYPE_INT_ARGB);
            icon.paintIcon(null, image.getGraphics(), 0, 0);
            setIconImage(image);
        }
    }

    private static final java.util.List openWindows = new java.util.ArrayList();

    /** Keeps the shown window among the session's open windows until it closes. */
    public static void register(final java.awt.Window window) {
        synchronized (openWindows) {
            if (openWindows.contains(window)) return;
            openWindows.add(window);
        }
        window.addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosed(java.awt.event.WindowEvent e) {
                synchronized (openWindows) {
                    openWindows.remove(window);
                }
                window.removeWindowListener(this);
            }
        });
    }

    /** A window that opened joins the session's open windows. */
    static void onOpened(Window2 window) {
        register(window);
    }
}
