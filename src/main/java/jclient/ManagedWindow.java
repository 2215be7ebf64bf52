package jclient;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import trader.common.TitleButtonIcon;

/**
 * A top-level window of the program with its title, its icon and the help page it links to: a tool frame
 * (BaseFrame) that also takes a title button icon or a plain icon.
 */
public class ManagedWindow extends BaseFrame {
    public ManagedWindow(Object app, String title, Object icon, Object helpLink) {
        super(app, title, icon, helpLink);
        Icon image = icon instanceof TitleButtonIcon ? ((TitleButtonIcon) icon).get() : icon instanceof Icon ? (Icon) icon : null;
        if (image instanceof ImageIcon)
            setIconImage(((ImageIcon) image).getImage());
    }
}
