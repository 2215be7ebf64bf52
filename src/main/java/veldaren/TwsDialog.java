package veldaren;

import javax.swing.JDialog;
import javax.swing.JFrame;

/** A dialog of the program's windows, owned by a frame. */
public class TwsDialog extends JDialog {
    public TwsDialog(JFrame parent, boolean modal) {
        super(parent, modal);
    }
}
