package veldaren;

import jutils.OkCancelDialog;

/**
 * An OK/Cancel dialog of the program, with a title and the help topic for its help link.
 */
public class BaseDialog extends OkCancelDialog {
    private final Object helpLink;

    public BaseDialog(Object owner) {
        this(owner, null);
    }

    public BaseDialog(Object frame, Object helpLink) {
        super(frame, true);
        this.helpLink = helpLink;
    }

    public BaseDialog(Object parent, Object title, boolean modal) {
        super(parent, modal);
        this.helpLink = null;
        setTitle(textOf(title));
    }

    /** A dialog of the window given third, titled by the second argument, with a help topic. */
    public BaseDialog(Object context, String title, Object owner, String helpTopic, boolean modal) {
        super(owner, modal);
        this.helpLink = helpTopic;
        setTitle(textOf(title));
    }
}
