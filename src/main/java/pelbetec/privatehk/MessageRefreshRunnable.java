/*
 * Runnable that refreshes the shared Messages instance; ThreadMessageRunnable runs it on the Swing
 * event thread between its two messages.
 */
package pelbetec.privatehk;

import feature.messages.Messages;

class MessageRefreshRunnable implements Runnable {
   final ThreadMessageRunnable threadTask;

   MessageRefreshRunnable(ThreadMessageRunnable threadTask) {
      this.threadTask = threadTask;
   }

   public void run() {
      Messages.instance.refresh();
   }
}
