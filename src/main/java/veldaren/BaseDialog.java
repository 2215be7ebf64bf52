package veldaren;

import java.awt.Component;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 * A dialog of the program, with a title and the help topic for its help link. Its subclasses lay
 * out their own content and buttons in the content pane (an OK/Cancel dialog is jutils.OkCancelDialog).
 */
public class BaseDialog extends JDialog {
    private final Object helpLink;

    public BaseDialog(Object owner) {
        this(owner, null);
    }

    public BaseDialog(Object frame, Object helpLink) {
        super(windowOf(frame));
        setModal(true);
        this.helpLink = helpLink;
    }

    public BaseDialog(Object owner, boolean modal) {
        super(windowOf(owner));
        setModal(modal);
        this.helpLink = null;
    }

    public BaseDialog(Object parent, Object title, boolean modal) {
        this(parent, modal);
        setTitle(textOf(title));
    }

    /** A dialog of the window given third, titled by the second argument, with a help topic. */
    public BaseDialog(Object context, String title, Object owner, String helpTopic, boolean modal) {
        super(windowOf(owner));
        setModal(modal);
        this.helpLink = helpTopic;
        setTitle(textOf(title));
    }

    public void setDialogTitle(String title) {
        setTitle(title);
    }

    /** The window of an owner given as a window, a component inside one, or nothing. */
    private static Window windowOf(Object owner) {
        if (owner instanceof Window)
            return (Window) owner;
        if (owner instanceof Component)
            return SwingUtilities.getWindowAncestor((Component) owner);
        return null;
    }

    private static String textOf(Object title) {
        return title == null ? "" : title.toString();
    }
}
