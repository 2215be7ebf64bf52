package obtator.jconnection;

/**
 * Ends the login dialog; the flag keeps a pending HoverHandler from showing it again.
 */
class LoginDialogCloser implements Runnable {
   final LoginThread loginThread;
   final LoginDialog loginDialog;

   LoginDialogCloser(LoginThread loginThread, LoginDialog loginDialog) {
      this.loginThread = loginThread;
      this.loginDialog = loginDialog;
   }

   public void run() {
      LoginThread.setCancelled(this.loginThread, true);
      this.loginDialog.dispose();
   }
}
