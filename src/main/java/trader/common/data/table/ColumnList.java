/*
 * Holds the ordered DataColumn wrappers built from a layout's columns and lets one column be moved
 * to the front or the end. create and addColumns wrap each Column the matcher accepts in a
 * DataColumn and append it. They notify the AppContext once if any appended column is real by
 * Layout.isReal. ColumnListIterator walks the same backing list through getColumns. add and
 * moveColumn lock the instance; size and getColumn do not.
 */
package trader.common.data.table;

import java.util.ArrayList;
import java.util.List;

import jclient.AppContext;

import jcolumn.Column;
import jcolumn.ColumnMatcher;
import jcolumn.Columns;
import jcolumn.Layout;

public class ColumnList {
	
	public static final int FIRST_INDEX = 0;
	
	private List columns = new ArrayList();
	
	public int size() {
		return columns.size();
	}
	
	public DataColumn getColumn(final int index) {
		return (DataColumn) columns.get(index);
	}
	
	public ColumnIterator iterator() {
		return new ColumnListIterator(this);
	}
	
	public synchronized void add(final DataColumn column) {
		columns.add(column);
	}
	
	public synchronized void moveColumn(final int columnIndex, final boolean toEnd) {
		// When DataTable.branchMode is 0 the first column whose getColumnId equals columnIndex is
		// taken; in other modes the first column in the list is taken. With no match the list is
		// unchanged.
		DataColumn foundCol = null;
		for (final ColumnIterator iter = iterator(); iter.hasNext();) {
			DataColumn col = iter.next();
			if (DataTable.branchMode == 0) {
				if (col.getColumnId() != columnIndex) {
					continue;
				}
			}
			foundCol = col;
			break;
		}
		if (foundCol != null) {
			// add at index
			columns.remove(foundCol);
			if (toEnd) {
				columns.add(foundCol);
			}
			else {
				columns.add(FIRST_INDEX, foundCol);
			}
		}
	}
	
	// static creator
	public static ColumnList create(final AppContext app, final Layout layout, final boolean isTarget, final ColumnMatcher matcher) {
		ColumnList result = new ColumnList();	
		result.addColumns(app, layout.getColumns(), isTarget, matcher, layout);
		return result;
	}
	
	/*
	 * Adds the columns accepted by the matcher.
	 */
	public void addColumns(final AppContext app, final Columns cols, final boolean isTarget, final ColumnMatcher matcher, final Layout layout) {
		// Once any accepted column is real this stays true, so fireColumnsChanged runs at most
		// once per call and not at all when nothing matched.
		boolean isReal = false;
		for (int i = 0; i < cols.size(); i++) {
			if (!matcher.matches(cols.getColumn(i))) {
				continue;
			}
			
			Column col = cols.getColumn(i);
			
			DataColumn colProxy = new DataColumn(app, col, layout);
			
			add(colProxy);
			isReal |= Layout.isReal(col);
		}
		
		// dispatch informer if we have real columns.
		if (isReal) {
			app.fireColumnsChanged();
		}
	}

	/**
	 * Package access to the backing list, so ColumnListIterator can iterate it without a copy.
	 */
	static List getColumns(final ColumnList list) {
		return list.columns;
	}
}
