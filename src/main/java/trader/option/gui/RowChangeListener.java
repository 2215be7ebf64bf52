/*
 * Table model listener that reports the trading rows at the first inserted index of an
 * OptionDataModel to the chain table. While MID is zero, events of other types and events from
 * other sources are ignored.
 */
package trader.option.gui;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import jclient.RowContext;
import jclient.TradingRow;

import trader.option.data.OptionDataModel;

class RowChangeListener implements TableModelListener {
    final OptionChainTable table;

    RowChangeListener(OptionChainTable table0) {
        table = table0;
    }

    public void tableChanged(TableModelEvent theEvent) {
        if (OptionTraderTab.MID == 0) {
            if (theEvent.getType() != TableModelEvent.INSERT) {
                return;
            }
            Object source = theEvent.getSource();
            if (OptionTraderTab.MID == 0) {
                if (!(source instanceof OptionDataModel)) {
                    return;
                }
            }
        }
        // Only the event's first row is read, so a multi-row insert reports only its first index.
        Object object = theEvent.getSource();
        OptionDataModel dataModel = (OptionDataModel) object;
        int rowIndex = theEvent.getFirstRow();
        // Both row variants at the inserted index are reported to the table.
        RowContext row = (RowContext) dataModel.getRow(rowIndex, true);
        // The instanceof checks skip non-trading rows, null included.
        if (row instanceof TradingRow) {
            table.onRowAdded((TradingRow) row);
        }
        row = (RowContext) dataModel.getRow(rowIndex, false);
        if (row instanceof TradingRow) {
            table.onRowAdded((TradingRow) row);
        }
    }
}
