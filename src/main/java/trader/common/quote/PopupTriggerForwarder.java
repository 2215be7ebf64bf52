package trader.common.quote;

import java.awt.event.MouseEvent;

/**
 * Forwards the popup trigger to the popup quote panel.
 */
class PopupTriggerForwarder implements PopupTriggerHandler {
   final PopupQuotePanel panel;

   PopupTriggerForwarder(PopupQuotePanel panel) {
      this.panel = panel;
   }

   public void handle(MouseEvent e) {
      // Forwards the event unchanged to the popup panel.
      PopupQuotePanel.showPopupOf(panel, e);
  }
}
