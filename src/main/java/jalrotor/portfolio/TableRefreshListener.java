/*
 * Refreshes the table's controller whenever any feature change is reported, whatever the event
 * carries.
 */
package jalrotor.portfolio;

class TableRefreshListener implements feature.selector.FeatureListener {
	final PortfolioTable table;

	TableRefreshListener(PortfolioTable jc) {
		this.table = jc;
	}

	public void featureChanged(feature.selector.FeatureChangeEvent fce) {
		PortfolioTable.getController(this.table).refresh();
	}
}
