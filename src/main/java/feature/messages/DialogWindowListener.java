/*
 * Forwards window events to a MessageDialog's hooks, logging any exception from a hook so that the
 * dialog is still disposed on closing.
 */
package feature.messages;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import jutils.StringUtils;

class DialogWindowListener extends WindowAdapter {
    final MessageDialog dialog;

    DialogWindowListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void windowClosing(WindowEvent evt) {
        try {
            this.dialog.onWindowClosing();
        } catch (Exception ex) {
            StringUtils.logException(ex);
        }
        // Disposing the dialog leads to windowClosed, which then runs the dialog's onWindowClosed.
        this.dialog.dispose();
    }

    @Override
    public void windowClosed(WindowEvent evt) {
        try {
            this.dialog.onWindowClosed();
        } catch (Exception ex) {
            StringUtils.logException(ex);
        }
    }
}
