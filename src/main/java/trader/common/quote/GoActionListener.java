/*
 * Connects an action source to the contract entry panel, calling the panel's go handler once for
 * every action event received.
 */
package trader.common.quote;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GoActionListener implements ActionListener {
   final ContractEntryPanel panel;

   GoActionListener(ContractEntryPanel panel) {
      this.panel = panel;
   }

   /**
    * Forwards the go action to the panel.
    */
   @Override
   public void actionPerformed(ActionEvent e) {
      panel.onGo();
   }

}
