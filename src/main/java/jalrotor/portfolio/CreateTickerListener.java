/*
 * Forwards a menu click to the ticker action of the table that the extended portfolio menu holds.
 */
package jalrotor.portfolio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CreateTickerListener implements ActionListener {
	final ExtendedPortfolioMenu menu;

	CreateTickerListener(ExtendedPortfolioMenu pm) {
		this.menu = pm;
	}

	/**
	 * Opens a ticker for each selected position.
	 */
	public void actionPerformed(ActionEvent e) {
		// The table is read from the menu's field on each click.
		this.menu.table2.onTicker();
	}
}
