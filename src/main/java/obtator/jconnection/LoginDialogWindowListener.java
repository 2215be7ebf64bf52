package obtator.jconnection;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closing the dialog window cancels the login, like the Cancel button.
 */
class LoginDialogWindowListener extends WindowAdapter {
   final LoginDialog dialog;

   LoginDialogWindowListener(LoginDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void windowClosing(WindowEvent e) {
      LoginDialog.triggerCancel(this.dialog);
   }
}
