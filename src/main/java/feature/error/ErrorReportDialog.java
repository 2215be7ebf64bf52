package feature.error;

import java.awt.Frame;

import javax.swing.JDialog;

/**
 * The dialog in which the user sends a problem report.
 */
public class ErrorReportDialog extends JDialog {

    public ErrorReportDialog(Frame owner) {
        super(owner);
    }
}
