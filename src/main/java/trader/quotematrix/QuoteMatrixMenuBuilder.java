/*
 * Supplies a MenuStateUpdater with a sub-menu's settings item as primary and its reset item as
 * secondary, read through QuoteMatrixSubMenu accessors.
 */
package trader.quotematrix;

import javax.swing.JMenuItem;

import jclient.action.ui2menu.MenuStateUpdater;

@SuppressWarnings("serial")
class QuoteMatrixMenuBuilder extends MenuStateUpdater {
	final QuoteMatrixSubMenu owner;

	QuoteMatrixMenuBuilder(QuoteMatrixSubMenu owner) {
		this.owner = owner;
	}

	@Override
	protected JMenuItem getPrimaryItem() {
		return QuoteMatrixSubMenu.getSettingsItem(this.owner);
	}

	@Override
	protected JMenuItem getSecondaryItem() {
		return QuoteMatrixSubMenu.getResetItem(this.owner);
	}
}
