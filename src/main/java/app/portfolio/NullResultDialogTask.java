/*
 * Runs on the Swing event thread once a dump request finishes. If the waiting dialog is still
 * visible, it disposes of it. With no returned text, it shows a warning with the result code;
 * otherwise it looks up the frame for the callback's contract key and shows the text there. If the
 * dialog is already hidden, the result is dropped.
 */
package app.portfolio;

import javax.swing.JOptionPane;

import ji18n.Language;

import trader.common.tag.TagConstants;

class NullResultDialogTask implements Runnable {
   final String message;
   final int resultCode;
   final ResultCallback callback;

   NullResultDialogTask(ResultCallback callback, String message, int resultCode) {
      this.callback = callback;
      this.message = message;
      this.resultCode = resultCode;
   }

   public void run() {
      boolean skipChecks = Position.skipChecks;
      if (skipChecks || this.callback.dialog.isVisible()) {
         this.callback.dialog.dispose();
         if (skipChecks || this.message == null) {
            // Message type 2 is JOptionPane.WARNING_MESSAGE, and the result code is filled into
            // the localized Null_result_returns text.
            JOptionPane.showMessageDialog(this.callback.panel, Language.format("Null_result_returns", new String[]{Integer.toString(this.resultCode)}), TagConstants.R8.getText(), 2);
            if (!skipChecks) {
               return;
            }
         }

         ContractKey key = PortfolioRegistry.getInstance().findKey(this.callback.message);
         ProviderData tm = FrameManager.getInstance().getProviderDataByKey(key);
         PortfolioFrame thatPortfolioFrame = this.callback.panel.findFrame(tm);
         // A result for a portfolio whose frame is not open is not shown.
         if (thatPortfolioFrame != null) {
         this.callback.panel.showDumpResult(tm, this.message);
         }

      }
   }
}
