/*
 * On any settings change, fires a data change on the table's underlying model so all rows are
 * reported changed.
 */
package jalrotor.marketvalue;

class SettingsRefreshListener implements belvalio.event.SettingsListener {
	
	final MarketValueTable table;
	
	SettingsRefreshListener(MarketValueTable table) {
		this.table=table;
	}

	@Override
	public void onSettingsChanged() {
		table.getPortfolioTableModel().fireTableDataChanged();	
	}
}
