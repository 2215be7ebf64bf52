package jalrotor.portfolio;

class TableRefreshListener implements feature.selector.SelectorListener {
	final PortfolioTable table;

	TableRefreshListener(PortfolioTable jc) {
		this.table = jc;
	}

	/**
	 * Any selector change refreshes the whole controller, whatever the event holds.
	 */
	public void onSelectorChanged(feature.selector.FeatureChangeEvent fce) {
		PortfolioTable.getController(this.table).refresh();
	}
}
