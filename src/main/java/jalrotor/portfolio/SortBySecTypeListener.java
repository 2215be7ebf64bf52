/*
 * Sorts the portfolio menu's table by security type whenever this listener's action fires.
 */
package jalrotor.portfolio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SortBySecTypeListener implements ActionListener {
	/**
	 * Held so that each event can reach the menu's current table.
	 */
	final PortfolioMenu menu;

	SortBySecTypeListener(PortfolioMenu pm) {
		this.menu = pm;
	}

	/**
	 * Sorts the menu's table by security type.
	 */
	public void actionPerformed(ActionEvent e) {
		this.menu.table.onSortBySecType();
	}
}
