/*
 * Walks the table model's rows in index order and passes each market-data row, with the table and
 * its two models, to MdButtonsUtilities.updateOverlays, skipping rows of any other kind.
 */
package feature.mdbuttons;

import javax.swing.table.TableColumnModel;

import jclient.MarketDataRow;

import jtable.basic.ColumnTableModel;
import jtable.basic.RowContext;
import jtable.jtsrow.RowKey;

/**
 * Updates the overlays of every row of the table.
 */
class OverlayDeferredTask implements Runnable {

	final RowContext table;

	OverlayDeferredTask(RowContext table) {
		this.table = table;
	}

	@Override
	public void run() {
		ColumnTableModel tm = this.table.getTableModel();
		TableColumnModel tcm = this.table.getColumnModel();
		// The row list is fetched again on each pass, so the loop bound follows the model's
		// current size.
		for (int i=0; i<this.table.getTableModel().getRows().size(); i++) {
			RowKey row = (RowKey )this.table.getTableModel().getRows().get(i);

			if (row instanceof MarketDataRow)
				MdButtonsUtilities.updateOverlays((MarketDataRow )row, this.table, tm, tcm);
		}
	}

}
