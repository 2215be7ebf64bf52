/*
 * A header row that uses the given RowPlacer to insert its items just below itself when expanded
 * and remove them when collapsed.
 */
package trader.common.data.table;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jclient.RowContext;

import jcolumn.Layout;

import jtable.basic.IColumn;
import jtable.row.BaseRowTable;

/**
 * A row that shows or hides its items below itself.
 */
public class RowGroup extends RowContext implements Iterable {
	
	public RowGroup(BaseRowTable table, RowPlacer placer) {
		super(table);
		this.rowPlacer = placer;
	}
	
	public void addItem(Object item) {
		items.add(item);
	}
	
	public boolean isExpanded() {
		return expanded;
	}
	
	public void setExpanded(boolean expand) {
		this.expanded = expand;
		int currentIndex = getTableRow().indexOf(this);
		// The flag is already set when the group is not in its table; then nothing is inserted,
		// removed or fired.
		if(currentIndex < 0) return;
		currentIndex++; //because this object fills the current slot
		// A group at index 4 with three items inserts them at 5, 6 and 7; collapsing removes at
		// index 5 three times, since each removal shifts the next item up.
		for(Object o : items) {
			if(expanded) {
				rowPlacer.insert(getTableRow(), o, currentIndex++);
			} else {
				rowPlacer.remove(getTableRow(), currentIndex);
			}
		}
		getTableRow().fireTableDataChanged();
		
	}
	
	
	@Override
	public int getRowType() {
		return 9;
	}
	
	@Override
	public IColumn createColumn(Layout layout, int index) {
		return layout.getColumn(index);
	}
	
	@Override
	public boolean isEditable() {
		return false;
	}
	
	@Override
	public void release() {
		//do nothing
	}
	
	@Override
	public void clearValues() {
		//do nothing
	}

	
	public Iterator iterator() {
		return items.iterator();
	}
	
	private final RowPlacer rowPlacer;
	private final List items = new ArrayList();
	private boolean expanded;
	
}
