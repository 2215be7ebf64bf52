package jutils;

/**
 * An OK/Cancel dialog that may name a help topic for its help link.
 */
public class BaseDialog extends OkCancelDialog {
    private final Object helpLink;

    public BaseDialog(Object owner) {
        this(owner, true, null);
    }

    public BaseDialog(Object parent, Object helpLink) {
        this(parent, true, helpLink);
    }

    public BaseDialog(Object owner, boolean modal, Object helpLink) {
        super(owner, modal);
        this.helpLink = helpLink;
    }

    /** As the three-argument form; the last argument tells whether the user may resize it. */
    public BaseDialog(Object frame, boolean modal, Object helpLink, boolean resizable) {
        this(frame, modal, helpLink);
        setResizable(resizable);
    }

    /** The dialog's header: its title. */
    public void setHeader(String header) {
        setDialogTitle(header);
    }
}
