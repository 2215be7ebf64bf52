/*
 * Runnable that copies the current value of the panel source's model, as text, into the panel's
 * label.
 */
package jclient;

class LabelUpdater implements Runnable {
   LabelUpdater(StatusPanel panel) {
      this.panel = panel;
   }

   public void run() {
      StatusPanel.getLabel(this.panel).setText(StatusPanel.getSource(this.panel).getModel().getValue().toString());
   }

   final StatusPanel panel;
}
