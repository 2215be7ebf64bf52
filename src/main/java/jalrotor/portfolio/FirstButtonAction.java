package jalrotor.portfolio;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * The toolbar button of the menu's first item: the same buy action, hidden with that item.
 */
class FirstButtonAction extends AbstractAction {
	final PortfolioMenu menu;

	FirstButtonAction(PortfolioMenu pm, String name) {
		super(name);
		this.menu = pm;
	}

	public void actionPerformed(ActionEvent e) {
		this.menu.table.onTrade(false);
	}
}
