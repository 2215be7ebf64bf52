/*
 * Runnable that removes one table's access-level subscription for a live, ready row and then
 * updates that row's overlays. CustomTable tables pass their page to the unsubscribe call and
 * other listener tables leave it out; overlays are refreshed even when the row fails the readiness
 * checks.
 */
package feature.mdbuttons;

import javax.swing.table.TableColumnModel;

import jclient.CustomTable;
import jclient.TradingRow;
import jclient.record.AccessLevelListener;

import jtable.basic.ColumnTableModel;
import jtable.basic.RowContext;

class OverlayRefreshTask implements Runnable {

	final RowContext table;
	final TradingRow rowContext;

	OverlayRefreshTask(RowContext table, TradingRow rowContext) {
		this.table = table;
		this.rowContext = rowContext;
	}

	@Override
	public void run() {
		final ColumnTableModel tm = this.table.getTableModel();
		final TableColumnModel tcm = this.table.getColumnModel();

		// The checks short-circuit left to right, so getMarketData is never called on a null or
		// unready snapshot.
		if (this.rowContext.getSnapshot() != null &&
		    this.rowContext.getSnapshot().isReady() &&
		    this.rowContext.getSnapshot().getMarketData() != null &&
		    this.rowContext.isLive()) {

			if (this.table instanceof AccessLevelListener) {
				if (this.table instanceof CustomTable)
					MdButtonsUtilities.unsubscribe(
							this.rowContext.getSnapshot(),
							(AccessLevelListener ) this.table,
							((CustomTable )this.table).page());
				else
					MdButtonsUtilities.unsubscribe(
							this.rowContext.getSnapshot(),
							(AccessLevelListener ) this.table);
			}
		}

		MdButtonsUtilities.updateOverlays(this.rowContext, this.table, tm, tcm);
	}

}
