package jalrotor.portfolio;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * The menu window's third toolbar button, beside buy and sell: closes all positions.
 */
class ThirdButtonAction extends AbstractAction {
	final PortfolioMenu menu;

	ThirdButtonAction(PortfolioMenu pm, String name) {
		super(name);
		this.menu = pm;
	}

	public void actionPerformed(ActionEvent e) {
		this.menu.table.onCloseAllPositions();
	}
}
