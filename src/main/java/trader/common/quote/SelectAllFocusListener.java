/*
 * Focus listener for an exchange text field that selects the text each time the field gains focus.
 */
package trader.common.quote;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class SelectAllFocusListener implements FocusListener {
   final ExchangeTextField field;

   SelectAllFocusListener(ExchangeTextField field) {
      this.field = field;
   }

   /**
    * Selects the whole content.
    */
   @Override
   public void focusGained(FocusEvent e) {
      // Selects from offset 0 up to offset 99.
      field.select(0, 99);
   }

   @Override
   public void focusLost(FocusEvent e) {
      // nothing to do here
   }
}
