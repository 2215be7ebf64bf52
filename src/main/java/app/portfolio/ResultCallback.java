/*
 * ResponseCallback for a dump request. onResult may be called off the Swing thread, so it hands
 * the text and code to a NullResultDialogTask on the event thread.
 */
package app.portfolio;

import javax.swing.SwingUtilities;

class ResultCallback implements ResponseCallback {
   final DumpRequestDialog dialog;
   final String message;
   final PortfolioFrame panel;

   ResultCallback(PortfolioFrame panel, DumpRequestDialog dialog, String message) {
      this.panel = panel;
      this.dialog = dialog;
      this.message = message;
   }

   public void onResult(String resultMessage, int resultCode) {
      SwingUtilities.invokeLater(new NullResultDialogTask(this, resultMessage, resultCode));
   }
}
