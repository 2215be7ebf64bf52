package jalrotor.portfolio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SortByPageOrderListener implements ActionListener {
	final PortfolioMenu menu;

	SortByPageOrderListener(PortfolioMenu pm) {
		this.menu = pm;
	}

	/**
	 * Sorts the menu's table in the order of the current page.
	 */
	public void actionPerformed(ActionEvent e) {
		this.menu.table.onSortByCurrentPageOrder();
	}
}
