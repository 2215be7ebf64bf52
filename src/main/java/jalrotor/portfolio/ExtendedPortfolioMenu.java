/*
 * Adds ticker-creation and liquidation items to the portfolio popup menu when editing is allowed,
 * each wired to a listener that gets this menu (and the table, for the liquidation items).
 * updateLiquidationEnabled re-reads the enabled-item permission each time it is called and applies
 * it to the inherited enabled item.
 */
package jalrotor.portfolio;

import javax.swing.JMenuItem;

import ji18n.Language;

import pelbetec.selection.SelectionProvider;


class ExtendedPortfolioMenu extends PortfolioMenu {
	private JMenuItem createTickerItem = new JMenuItem(Language.getString("Create_Ticker"));

	private JMenuItem setLiquidationItem = new JMenuItem(Language.getString("Set_last_liquidation"));
	private JMenuItem removeLiquidationItem = new JMenuItem(Language.getString("Remove_last_liquidation"));
	final PortfolioTable table2;

	ExtendedPortfolioMenu(PortfolioTable table, SelectionProvider dc, boolean hasEdit) {
		super(table, dc, hasEdit);
		this.table2 = table;
		// With checks on and no edit right, the constructor returns before adding any of the three
		// items or attaching any of their listeners.
		if(!PortfolioTable.CHECKS_DISABLED) {
			if (!hasEdit)
				return;
			add(createTickerItem);
			add(setLiquidationItem);
			add(removeLiquidationItem);
			createTickerItem.addActionListener(new CreateTickerListener(this));
			setLiquidationItem.addActionListener(new SetLiquidationListener(this, table));
		}
		removeLiquidationItem.addActionListener(new RemoveLiquidationListener(this, table));
	}

	public void updateLiquidationEnabled() {
		this.enabledItem.setEnabled(PortfolioTable.control().permissions().allowsEnabledItem());
	}
}
