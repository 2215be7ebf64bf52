/*
 * Removes the column held by the delete-column item it was built with from any layout it is
 * applied to.
 */
package trader.common.data.table;

import jcolumn.Layout;

import jtable.layout.LayoutAction;

class ColumnLayoutListener implements LayoutAction {
	public void apply(Layout layout) {
		layout.removeColumn(DeleteColumnMenuItem.columnOf(m_adapter));
	}
	
	ColumnLayoutListener(DeleteColumnMenuItem deleteColumnMenuItem) {
		this.m_adapter = deleteColumnMenuItem;
	}
	
	private final DeleteColumnMenuItem m_adapter;
}
