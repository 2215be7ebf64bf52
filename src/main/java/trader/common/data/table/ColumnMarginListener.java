/*
 * Makes the data table column model refresh its columns whenever a column margin changes in the
 * watched model.
 */
package trader.common.data.table;

import javax.swing.event.ChangeEvent;

import jutils.ColumnModelAdapter;

class ColumnMarginListener extends ColumnModelAdapter {
	@Override
	public void columnMarginChanged(ChangeEvent e) {
		owner.refreshColumns();
	}
	
	ColumnMarginListener(DataTableColumnModel columnModel) {this.owner = columnModel;}
	
	private final DataTableColumnModel owner;
}
