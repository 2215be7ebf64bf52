/*
 * Forwards a menu click to the transfer action of the portfolio menu's table.
 */
package jalrotor.portfolio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FirstExtraItemListener implements ActionListener {
	final PortfolioMenu menu;

	FirstExtraItemListener(PortfolioMenu pm) {
		this.menu = pm;
	}

	/**
	 * Transfers the selected position (DVP).
	 */
	public void actionPerformed(ActionEvent e) {
		// The table is looked up through the menu on each click.
		this.menu.table.onTransfer();
	}
}
