package trader.common.quote;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Notifies the quote panel when it is shown.
 */
class ShownAdapter extends ComponentAdapter {
   final QuotePanel panel;

   ShownAdapter(QuotePanel panel) {
      this.panel = panel;
   }

   /**
    * Notifies the panel that it is shown.
    */
   @Override
   public void componentShown(ComponentEvent e) {
      // Runs each time the component becomes visible.
      panel.onShown();
   }
}
