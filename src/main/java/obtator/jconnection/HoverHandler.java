package obtator.jconnection;

/**
 * Shows the login dialog once the first attempt has taken a moment, unless the login has already
 * ended.
 */
class HoverHandler implements Runnable {
   final LoginThread loginThread;
   final LoginDialog loginDialog;

   HoverHandler(LoginThread loginThread, LoginDialog loginDialog) {
      this.loginThread = loginThread;
      this.loginDialog = loginDialog;
   }

   public void run() {
      if (!LoginThread.isCancelled(this.loginThread)) {
         this.loginDialog.setVisible(true);
      }
   }
}
