/*
 * Imports rows into a book window's quote table: when the first imported row is a LabelBase that
 * carries a snapshot, the window is attached to that snapshot.
 */
package lannovio;

import javax.swing.JComponent;

import jclient.LabelBase;
import jclient.RowContext;

import pelbetec.selection.Context;

import jtable.row.BaseRowTable;

import trader.common.data.RowTransferHandler;

public class QuoteSelectionHandler extends RowTransferHandler {
   private MarketDepthWindow book;
   
   public QuoteSelectionHandler(MarketDepthWindow book) {
      super(book.getClient());
      this.book = book;
   }

   @Override
   protected void importRows(JComponent comp, RowContext[] rows) {
      // Only rows[0] is examined; any further rows are ignored.
      if (!(rows[0] instanceof LabelBase)) {
         return;
      }
      if (rows[0].getSnapshot() != null) {
         book.attach(rows[0].getSnapshot());
      }
   }

   @Override
   public Context contextOf(BaseRowTable table) {
      // Every table gets the same selection context.
      return Context.BOOK_TRADER_QUOTE_TABLE;
   }
}
