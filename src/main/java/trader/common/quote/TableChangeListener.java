/*
 * Keeps the quote table's overlines in step with its model: inserted or deleted rows make the
 * table reload its overlines.
 */
package trader.common.quote;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

class TableChangeListener implements TableModelListener {
    final QuoteTable table;

    TableChangeListener(QuoteTable table) {
        this.table = table;
    }

   /**
     * Reloads the overlines when rows are inserted or deleted.
     */
    @Override
    public void tableChanged(TableModelEvent e) {
        // Update events, such as fireTableRowsUpdated, match neither branch and reload nothing.
        if (e.getType() == TableModelEvent.INSERT) {
            QuoteTable.reloadOverlinesOf(table);
        } else if (e.getType() == TableModelEvent.DELETE) {
            QuoteTable.reloadOverlinesOf(table);
        }
    }
}
