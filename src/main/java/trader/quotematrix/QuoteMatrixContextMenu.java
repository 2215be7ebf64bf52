/*
 * Feeds a MenuItemUpdater the items of a ViewMenu through ViewMenu's static accessors. The
 * updater's slots map in order as root, first, second, third, icon, fourth and last to open,
 * close, save, reset, export, print and help.
 */
package trader.quotematrix;

import javax.swing.JMenuItem;

import jclient.action.ui2menu.MenuItemUpdater;

@SuppressWarnings("serial")
class QuoteMatrixContextMenu extends MenuItemUpdater {
	final ViewMenu owner;

	QuoteMatrixContextMenu(ViewMenu owner) {
		this.owner = owner;
	}

	@Override
	protected JMenuItem getRootItem() {
		return ViewMenu.getOpenItem(this.owner);
	}

	@Override
	protected JMenuItem getFirstItem() {
		return ViewMenu.getCloseItem(this.owner);
	}

	@Override
	protected JMenuItem getSecondItem() {
		return ViewMenu.getSaveItem(this.owner);
	}

	@Override
	protected JMenuItem getThirdItem() {
		return ViewMenu.getResetItem(this.owner);
	}

	@Override
	protected JMenuItem getIconItem() {
		return ViewMenu.getExportItem(this.owner);
	}

	@Override
	protected JMenuItem getFourthItem() {
		return ViewMenu.getPrintItem(this.owner);
	}

	@Override
	protected JMenuItem getLastItem() {
		return ViewMenu.getHelpItem(this.owner);
	}
}
