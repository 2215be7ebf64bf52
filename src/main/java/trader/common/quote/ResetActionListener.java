package trader.common.quote;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetActionListener implements ActionListener {
   final QuotePanel panel;

   ResetActionListener(QuotePanel panel) {
      this.panel = panel;
   }

   /**
    * Resets the entry panel of the quote panel.
    */
   public void actionPerformed(ActionEvent e) {
      // Resets only the entry panel of the quote panel.
      QuotePanel.entryPanelOf(panel).onReset();

  }
}
