/*
 * Adds a sort submenu at position 0 and a configure-dialog item at position 1 to the table popup,
 * above the inherited entries. Before each showing, the table updates the sort menu for the
 * clicked point, after the inherited preparation has run.
 */
package trader.quotematrix;

import java.awt.Point;

import javax.swing.JMenuItem;

import feature.configure.plugins.custom.panel.WindowsPlugin;

import jclient.CustomTable;
import jclient.GradientBorder;
import jclient.popup.TablePopupMenu;

import trader.common.tag.TagConstants;
import jclient.AppContext;

@SuppressWarnings("serial")
class QuoteMatrixTablePopup extends GradientBorder {
	private final SortMenu columnMenu = new SortMenu();
	final QuoteMatrixTable table;
	private JMenuItem configureItem;

	public QuoteMatrixTablePopup(QuoteMatrixTable table) {
		super(AppContext.getInstance());
		this.table = table;
	}

	@Override
	protected TablePopupMenu createPopup() {
		TablePopupMenu popupMenu = super.createPopup();
		popupMenu.getPopupMenu().add(this.columnMenu, 0);
		popupMenu.getPopupMenu().add(this.createConfigItem(), 1);
		return popupMenu;
	}

	private JMenuItem createConfigItem() {
		// The configure item is built on first use and reused by later popups, so each popup
		// shares one item.
		if (this.configureItem == null)
			this.configureItem = WindowsPlugin.createWindowAction(QuoteMatrixTable.accessConfigureDialog(this.table)).createMenuItem(
					TagConstants.DIALOG_FLAGS);

		return this.configureItem;
	}

	@Override
	protected void preparePopup(CustomTable grid, Point coordinates) {
		super.preparePopup(grid, coordinates);
		QuoteMatrixTable.accessUpdateSortMenu(this.table, coordinates, this.columnMenu);
	}

}
