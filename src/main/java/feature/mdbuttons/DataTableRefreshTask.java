/*
 * Runnable that brings one data-table row's market-data overline and overlays up to date; it uses
 * the table and row given at construction and always ends by updating the row's overlays, whatever
 * state the row is in.
 */
package feature.mdbuttons;

import javax.swing.table.TableColumnModel;

import jclient.TradingRow;
import jclient.record.AccessLevelListener;

import jtable.basic.ColumnTableModel;
import jtable.overline.OverlineDataType;

import trader.common.data.table.DataTable;

class DataTableRefreshTask implements Runnable {

	final DataTable table;
	final TradingRow rowContext;

	DataTableRefreshTask(DataTable table, TradingRow rowContext) {
		this.table = table;
		this.rowContext = rowContext;
	}

	@Override
	public void run() {
		ColumnTableModel tm = this.table.getTableModel();
		TableColumnModel tcm = this.table.getColumnModel();

		// All four conditions must hold before the overline is shown or the table subscribed; they
		// short-circuit left to right, so a null snapshot never reaches isReady or getMarketData.
		if (this.rowContext.getSnapshot() != null &&
		    this.rowContext.getSnapshot().isReady() &&
		    this.rowContext.getSnapshot().getMarketData() != null &&
		    this.rowContext.isLive()) {
			if (! this.rowContext.isDisplayed() &&
			    this.rowContext.getSnapshot().getMarketData().isOverlineChanged())
				this.table.showOverline(OverlineDataType.MARKET_DATA);
			if (this.table instanceof AccessLevelListener)
				MdButtonsUtilities.subscribe(
						this.rowContext.getSnapshot(),
						(AccessLevelListener ) this.table);
		}

		MdButtonsUtilities.updateOverlays(this.rowContext, this.table, tm, tcm);
	}

}
