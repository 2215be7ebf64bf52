package talrenex;

import java.awt.Frame;

import javax.swing.JDialog;

/** A modal dialog that is either closed to go ahead or cancelled; its opener reads which. */
public class CancelableDialog extends JDialog {
    private boolean confirmed;

    public CancelableDialog(Frame owner, String title) {
        super(owner, title, true);
    }

    public void onCancel() {
        close(false);
    }

    /** Hides and releases the dialog, keeping whether it was closed to go ahead. */
    public void close(boolean confirmed) {
        this.confirmed = confirmed;
        setVisible(false);
        dispose();
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    /** A choice in the dialog changed; a dialog whose buttons follow its choices brings them up to date here. */
    public void onSelChanged() {
    }
}
