/*
 * Forwards a menu click to the last-liquidation action of the table given at construction.
 */
package jalrotor.portfolio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RemoveLiquidationListener implements ActionListener {
	final ExtendedPortfolioMenu menu;

	final PortfolioTable table;

	RemoveLiquidationListener(ExtendedPortfolioMenu pm, PortfolioTable pt) {
		this.menu = pm;
		this.table = pt;
	}

	/**
	 * Takes the last-to-liquidate mark off the selected positions.
	 */
	public void actionPerformed(ActionEvent e) {
		// false clears the mark; SetLiquidationListener passes true to set it.
		this.table.onSetLastLiquidation(false);
	}
}
