/*
 * Runnable that brings one portfolio-table row up to date: for a ready snapshot with market data
 * on a live row, it lets the table process a changed overline and subscribes the table to the
 * contract, then updates the row's overlays in every case.
 */
package feature.mdbuttons;

import javax.swing.table.TableColumnModel;

import jclient.Instrument2;
import jclient.TradingRow;

import jtable.basic.ColumnTableModel;

import trader.rebalance.portfolio.PortfolioTable;

class PortfolioTableRefreshTask implements Runnable {

	final PortfolioTable table;
	final TradingRow rowContext;

	PortfolioTableRefreshTask(PortfolioTable table, TradingRow rowContext) {
		this.table = table;
		this.rowContext = rowContext;
	}

	@Override
	public void run() {
		ColumnTableModel tm = this.table.getTableModel();
		TableColumnModel tcm = this.table.getColumnModel();

		if (this.rowContext.getSnapshot() != null &&
		    this.rowContext.getSnapshot().isReady() &&
		    this.rowContext.getSnapshot().getMarketData() != null) {

			if (this.rowContext.isLive()) {
				Instrument2 c = this.rowContext.getSnapshot();

				if (c.getMarketData().isOverlineChanged())
					this.table.processOverlineChange(this.rowContext);

				// The table is subscribed even when the overline is unchanged.
				MdButtonsUtilities.subscribe(c, this.table);
			}
		}

		MdButtonsUtilities.updateOverlays(this.rowContext, this.table, tm, tcm);
	}

}
