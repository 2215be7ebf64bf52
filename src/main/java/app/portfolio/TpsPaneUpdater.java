/*
 * Runs on the Swing event thread: builds a TPS content pane from the parent task's two provider
 * data objects, installs it in the service frame, shows the frame and adds it to
 * Messages.TOOL_WINDOWS.
 */
package app.portfolio;

import javax.swing.JPanel;

import riskenv.Directory;

import feature.messages.Messages;

class TpsPaneUpdater implements Runnable
   {
   final RiskCheckTask parent;
   
   TpsPaneUpdater(RiskCheckTask aParent)
      {
      parent = aParent;
      }
   
   public void run()
      {
      JPanel pane = // 
         Directory.
         getInstance().
         getRiskNavAdapter().
         createTpsContentPane(parent.first, parent.second);
      // The content pane is replaced before setVisible so the frame first appears with the new
      // pane.
      parent.owner.service.getFrame().setContentPane(pane);
      parent.owner.service.getFrame().setVisible(true);
      Messages.TOOL_WINDOWS.add(parent.owner.service.getFrame());
   }
}
