package jalrotor.portfolio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SecondExtraItemListener implements ActionListener {
	final PortfolioMenu menu;

	SecondExtraItemListener(PortfolioMenu pm) {
		this.menu = pm;
	}

	/**
	 * Moves the selected security from its model to another.
	 */
	public void actionPerformed(ActionEvent e) {
		this.menu.table.onMoveSecurityBetweenModels();
	}
}
