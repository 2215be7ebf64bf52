/*
 * Handles the end of a cell edit in the quote model: a stopped edit submits the typed text to the
 * model's config, and both a stop and a cancel clear the model's pending key.
 */
package trader.common.quote;

import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;

class CellEditorStopListener implements CellEditorListener {
   final QuoteTable2 model;

   CellEditorStopListener(QuoteTable2 model) {
      this.model = model;
   }

   public void editingCanceled(ChangeEvent e) {
      QuoteTable2.setPendingKey(model, null);
  }

  public void editingStopped(ChangeEvent e) {
      Object value =
              QuoteTable2.getCellEditor(model).getCellEditorValue();
      // Editor values that are not strings, null included, are dropped without a submit.
      if (value instanceof String) {
          QuoteTable2.getConfig(model).submit((String) value);
      }
      QuoteTable2.setPendingKey(model, null);
  }
}
