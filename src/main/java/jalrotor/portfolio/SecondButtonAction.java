package jalrotor.portfolio;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * The toolbar button of the menu's second item: the same sell action, hidden with that item.
 */
class SecondButtonAction extends AbstractAction {
	final PortfolioMenu menu;

	SecondButtonAction(PortfolioMenu pm, String name) {
		super(name);
		this.menu = pm;
	}

	public void actionPerformed(ActionEvent e) {
		this.menu.table.onTrade(true);
	}
}
