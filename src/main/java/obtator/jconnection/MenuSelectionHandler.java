/*
 * Carries the time of the next login attempt and hands it to the login dialog's showNextAttempt
 * when run.
 */
package obtator.jconnection;

import obtator.jutils.CalendarDay;

/**
 * Shows when the next attempt is due.
 */
class MenuSelectionHandler implements Runnable {
   final LoginThread loginThread;
   final LoginDialog loginDialog;
   /**
    * Set once in the constructor, so a later time needs a new handler.
    */
   final CalendarDay nextAttempt;

   MenuSelectionHandler(LoginThread loginThread, LoginDialog loginDialog, CalendarDay nextAttempt) {
      this.loginThread = loginThread;
      this.loginDialog = loginDialog;
      this.nextAttempt = nextAttempt;
   }

   public void run() {
      this.loginDialog.showNextAttempt(this.nextAttempt);
   }
}
