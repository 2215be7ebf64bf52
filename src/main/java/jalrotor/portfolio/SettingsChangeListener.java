/*
 * Makes a portfolio table redraw every row whenever the settings change.
 */
package jalrotor.portfolio;

class SettingsChangeListener implements belvalio.event.SettingsListener {
	final PortfolioTable table;

	SettingsChangeListener(PortfolioTable table) {
		this.table = table;
	}

	public void onSettingsChanged() {
		this.table.portfolioModel().fireTableDataChanged();
	}
}
