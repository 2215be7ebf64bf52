/*
 * Forwards a menu click to the sell trade of the table given at construction.
 */
package jalrotor.portfolio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SecondItemListener implements ActionListener {
	final PortfolioMenu menu;

	final PortfolioTable table;

	SecondItemListener(PortfolioMenu pm, PortfolioTable pt) {
		this.menu = pm;
		this.table = pt;
	}

	/**
	 * Opens a sell ticket for each selected position.
	 */
	public void actionPerformed(ActionEvent e) {
		// true picks the sell side; FirstItemListener passes false for buy.
		this.table.onTrade(true);
	}
}
