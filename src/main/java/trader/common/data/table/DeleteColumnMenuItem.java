/*
 * Popup menu item that starts removing a column from a table layout. setColumn stores the column
 * and refreshes the item: it is hidden without a column, and otherwise shows the header label and
 * is enabled according to isRequired. onDelete opens the layout editor for the owning popup's
 * table with a ColumnLayoutListener. The static delete and columnOf methods give package classes
 * access to onDelete and the stored column.
 */
package trader.common.data.table;

import javax.swing.JMenuItem;

import jclient.AppContext;

import jcolumn.Column;

import jtable.layout.LayoutScope;

import veldaren.menu.MenuItemSource;

class DeleteColumnMenuItem extends JMenuItem implements MenuItemSource {
	
	private Column column;
	private static final String DELETE_MENU_ID = "DeleteMI";
	final ColumnConfigPopup owner;
	
	public DeleteColumnMenuItem(final ColumnConfigPopup popup) {
		owner = popup;
		addActionListener(new PopupActionListener(this));
	}
	
	public void setColumn(final Column col) {
		column = col;
		refresh();
	}
	
	public String getMenuKey() {
		return DELETE_MENU_ID;
	}

	// a required column can not be deleted
	private void refresh() {
		if (column != null) {
			setVisible(true);
			// With branchMode 0 only a non-required column enables the item; in other modes
			// isRequired is used unchanged.
			boolean delete = column.isRequired();
			if (DataTable.branchMode == 0) {
				delete = !delete;
			}
			this.setEnabled(delete);
			setText(ColumnConfigPopup.toLabel(column.getHeaderText()));
		}
		else {
			setVisible(false);
		}
	}
	
	private void onDelete() {
		if (column != null) {
			AppContext.getInstance().getLayoutSupport().getEditor().configureLayout(LayoutScope.TABLE, ColumnConfigPopup.tableOf(owner), new ColumnLayoutListener(this));
		}
	}

	static void delete(final DeleteColumnMenuItem item) {
		item.onDelete();
	}

	static Column columnOf(final DeleteColumnMenuItem item) {
		return item.column;
	}
}
