package obtator.jconnection;

import obtator.ji18n.Language2;

/**
 * Shows the number of the attempt that starts now.
 */
class MenuContext implements Runnable {
   final LoginThread loginThread;
   final LoginDialog loginDialog;
   final int attempt;

   MenuContext(LoginThread loginThread, LoginDialog loginDialog, int attempt) {
      this.loginThread = loginThread;
      this.loginDialog = loginDialog;
      this.attempt = attempt;
   }

   public void run() {
      // A pending cancel keeps its message.
      if (!this.loginDialog.isCancelled()) {
         this.loginDialog.setMessage(Language2.get("Login_in_progress") + " (attempt #" + this.attempt + ")");
      }
   }
}
