/*
 * Reads the manager's scanner parameters as they stand, with a null callback, and puts any warning
 * they carry in a modal warning dialog.
 */
package scanner;

import javax.swing.JOptionPane;

import jclient.AppContext;

/**
 * Shows, on the event thread, the warning that came with the scanner parameters.
 */
public class ParameterWarning implements Runnable
{
    final ScannerManager manager;

    public ParameterWarning(ScannerManager manager)
    {
        this.manager = manager;
    }

    public void run()
    {
        ScanParameterResponse response = manager.getParameters().getResponse(null);
        // Skips the dialog before parameters arrive (null or EMPTY) and for a null or
        // whitespace-only warning.
        if (ScanParameterResponse.isEmptyResponse(response) || !response.hasWarning())
        {
            return;
        }
        JOptionPane.showMessageDialog(AppContext.getDialogParent(), response.getWarning(), null,
            JOptionPane.WARNING_MESSAGE);
    }
}
