package trader.common.quote;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SecTypeChangeListener implements ActionListener {
   final ContractEntryPanel panel;

   SecTypeChangeListener(ContractEntryPanel panel) {
      this.panel = panel;
   }

   /**
    * Notifies the panel about the changed sec type.
    */
   public void actionPerformed(ActionEvent e) {
      // Called on every action event, including changes made by code.
      panel.onSecTypeChanged();
  }
}
