/*
 * Runnable that shows a first message, blocks in invokeAndWait until MessageRefreshRunnable has
 * refreshed Messages on the event thread, then shows a second message. invokeAndWait throws when
 * called from the event thread itself, so this has to run on another thread.
 */
package pelbetec.privatehk;

import javax.swing.SwingUtilities;

import jutils.StringUtils;

class ThreadMessageRunnable implements Runnable {
   final SimulationMgr$13 simulation;

   ThreadMessageRunnable(SimulationMgr$13 simulation) {
      this.simulation = simulation;
   }

   public void run() {
      StringUtils.showMessage(SimulationMgr$13.getContext().getMainFrame(), "#1 - Simulated message from Thread");

      // An interruption or a failure inside the refresh is printed, and the second message is
      // still shown.
      try {
         SwingUtilities.invokeAndWait(new MessageRefreshRunnable(this));
      } catch (Exception e) {
         e.printStackTrace();
      }

      StringUtils.showMessage(SimulationMgr$13.getLaterContext().getMainFrame(), "#2 - Simulated message from Thread");
   }
}
