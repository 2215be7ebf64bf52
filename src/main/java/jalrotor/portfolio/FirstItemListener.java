/*
 * Forwards a menu click to the buy trade of the table given at construction.
 */
package jalrotor.portfolio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FirstItemListener implements ActionListener {
	final PortfolioMenu menu;

	final PortfolioTable table;

	FirstItemListener(PortfolioMenu pm, PortfolioTable pt) {
		this.menu = pm;
		this.table = pt;
	}

	/**
	 * Opens a buy ticket for each selected position.
	 */
	public void actionPerformed(ActionEvent e) {
		// false picks the buy side; SecondItemListener passes true for sell.
		this.table.onTrade(false);
	}
}
