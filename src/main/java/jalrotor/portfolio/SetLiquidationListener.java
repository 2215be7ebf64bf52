package jalrotor.portfolio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SetLiquidationListener implements ActionListener {
	final ExtendedPortfolioMenu menu;

	final PortfolioTable table;

	SetLiquidationListener(ExtendedPortfolioMenu pm, PortfolioTable pt) {
		this.menu = pm;
		this.table = pt;
	}

	/**
	 * Marks the selected positions as the last to liquidate.
	 */
	public void actionPerformed(ActionEvent e) {
		this.table.onSetLastLiquidation(true);
	}
}
