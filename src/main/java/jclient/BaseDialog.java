package jclient;

import java.awt.Component;
import java.awt.Image;
import java.awt.Window;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 * The program's dialog: owned by a window (the main window when the owner is the application),
 * with a title, and with an icon or a modal flag as its third argument.
 */
public class BaseDialog extends JDialog {
    private boolean opened;

    public BaseDialog(Object owner, String title, Object iconOrModal) {
        super(ownerWindow(owner), title);
        if (iconOrModal instanceof Boolean)
            setModal(((Boolean) iconOrModal).booleanValue());
        else if (iconOrModal instanceof ImageIcon)
            setIconImage(((ImageIcon) iconOrModal).getImage());
        else if (iconOrModal instanceof Image)
            setIconImage((Image) iconOrModal);
    }

    private static Window ownerWindow(Object owner) {
        if (owner instanceof AppContext)
            owner = ((AppContext) owner).getMainFrame();
        if (owner instanceof Window)
            return (Window) owner;
        if (owner instanceof Component)
            return SwingUtilities.getWindowAncestor((Component) owner);
        return null;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
    }
}
