/*
 * An empty row with no table that creates no columns, never edits, releases and clears nothing,
 * and reports row type 6, which DataTable's tooltip code treats as a total row.
 */
package trader.common.data.table;

import jclient.RowContext;

import jcolumn.Layout;

import jtable.basic.IColumn;
import jtable.jtsrow.CellContext;

public class PlaceholderRow extends RowContext {

	public PlaceholderRow() {
		super(null);
	}

	@Override
	public void release() {}

	@Override
	public IColumn createColumn(Layout layout, int i) {
		return null;
	}

	@Override
	public boolean isEditable() {
		return false;
	}

	@Override
	public int getRowType() {
		return 6;
	}

	@Override
	public void clearValues() {}
	
    @Override
    public boolean isCellEditable(CellContext coordinate, IColumn column) {
    	return false;
    }

	

}
