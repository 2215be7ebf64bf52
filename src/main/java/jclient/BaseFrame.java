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
    private final Object helpLink;
    private Object content;
    private WindowSettings windowSettings;

    public BaseFrame(Object desktop, Object title, Object icon, Object helpLink) {
        super(title == null ? "" : title.toString());
        this.helpLink = helpLink;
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

    public Object getHelpLink() {
        return helpLink;
    }

    public void setIcon(IconKey icon) {
        if (icon != null && icon.get() instanceof ImageIcon)
            setIconImage(((ImageIcon) icon.get()).getImage());
    }
}
