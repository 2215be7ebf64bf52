package jalrotor.portfolio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EnableListener implements ActionListener {
	final PortfolioMenu menu;

	EnableListener(PortfolioMenu pm) {
		this.menu = pm;
	}

	/**
	 * The edit item (shown only to users who may edit): adjusts the selected position and its cost.
	 */
	public void actionPerformed(ActionEvent e) {
		this.menu.table.onAdjustPositionAndCost();
	}
}
