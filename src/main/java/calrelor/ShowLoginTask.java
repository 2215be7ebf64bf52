/*
 * Reports a failed login and reopens the login dialog. It hides the splash and shows the error in
 * the main window. Then, with MainWindow.initialized false, it resets the login dialog for another
 * try and shows it again, stopping early when no dialog exists.
 */
package calrelor;

import obtator.feature.welcome.Splash;

class ShowLoginTask implements Runnable {
   final String message;
   final GatewayController owner;

   ShowLoginTask(GatewayController element, String errorMessage) {
      this.owner = element;
      this.message = errorMessage;
   }

   public void run() {
      Splash.hideSplash();
      GatewayAdapter.getMainWindow().showErrorMessage(this.message);
      LoginSettingsDialog dialog = GatewayAdapter.getLoginDialog();
      boolean wasInitialized = MainWindow.initialized;
      if (!wasInitialized) {
         if (dialog == null) {
            return;
         }

         GatewayAdapter.getLoginDialog().resetForRetry();
         dialog = GatewayAdapter.getLoginDialog();
      }

      dialog.setVisible(true);
   }
}
