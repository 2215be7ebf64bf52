package jclient;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

import trader.common.TitleButtonIcon;

/**
 * A top-level window of the program with its title, its icon and the help page it links to.
 */
public class ManagedWindow extends JFrame {
    private final Object helpLink;

    public ManagedWindow(Object app, String title, Object icon, Object helpLink) {
        super(title);
        this.helpLink = helpLink;
        Icon image = icon instanceof TitleButtonIcon ? ((TitleButtonIcon) icon).get() : icon instanceof Icon ? (Icon) icon : null;
        if (image instanceof ImageIcon)
            setIconImage(((ImageIcon) image).getImage());
    }

    /** The help page of the window, as it was given. */
    public Object getHelpLink() {
        return helpLink;
    }
}
