package jalrotor.portfolio;

import trader.configuration.ConfigListener;

/**
 * A configuration change may turn the drill-down column on or off; the layout shows it again.
 */
class ConfigChangeListener implements ConfigListener {
	final PortfolioTable table;

	ConfigChangeListener(PortfolioTable table) {
		this.table = table;
	}

	public void configChanged() {
		this.table.portfolioLayout().updateDrillDownColumn();
	}
}
