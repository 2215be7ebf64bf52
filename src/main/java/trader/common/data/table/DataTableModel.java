/*
 * Table model that keeps two row collections, primaryRows and secondaryRows, addressed by the same
 * table row index, and takes its column count, column definitions and layout from a HotkeyHandler.
 * getRowAt picks, per column, which collection supplies the row object. Inserts and deletes touch
 * both collections and fire Swing table events. deleteRow and clearRows report each row with
 * rowRemoved and then dispose it. Many lookups fall back from primaryRows to secondaryRows only
 * when DataTable.branchMode is 0. The same collections feed contract gathering, exchange pairs and
 * layout reapplication.
 */
package trader.common.data.table;

import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JTable;

import jclient.AppContext;
import jclient.Contract2;
import jclient.LayoutListener;
import jclient.RowContext;
import jclient.RowFilter;
import jclient.RowList;
import jclient.TradingRow;

import jcolumn.Column;
import jcolumn.Layout;

import jfix.ConidExchangePair;

import jtable.basic.IColumn;

import jutils.StringUtils;

@SuppressWarnings({"unchecked", "rawtypes" })
public class DataTableModel extends jtable.row.BaseRowTable {
	
	// Value List.indexOf gives, through RowCollection.indexOf, for a row that is not present.
	private static final int NONE = -1;
	
	// filter applied to the collected rows
	private static RowFilter rowSorter = new ActiveRowFilter();

	// the rows which can be updated
	private final RowCollection primaryRows = new RowCollection();
	
	// the rows which are restored
	private final RowCollection secondaryRows = new RowCollection();
		
	// source for getting the column.
	final private HotkeyHandler columnSource;
	
	@Override
	public Layout getLayout() {
		return columnSource.getLayout();
	}
	
	public Color adjustColor(final Color color) {
		// Passes the color through the current application settings' color scheme.
		return AppContext.getInstance().getSettings().getColorScheme().adjust(color);
	}

	public DataTableModel(final HotkeyHandler source)
	{
		super(false);
		// Must be set before initTable and createRowCache run, because getColumnCount,
		// getColumnDef and getLayout all dereference it.
		this.columnSource = source;
		
		initTable();
		createRowCache().prepare();
	}

	@Override
	public int getColumnCount() {
		return columnSource.getColumnCount();
	}

	public final DataColumn getColumnDef(final int column) {
		return columnSource.getColumnAt(column);
	}
	
	@Override
	public final IColumn getColumnInfo(final int column, final int row) {
		return getColumnDef(column).getDefinition();
	}
	
	@Override
	public void forEachRow(final LayoutListener listener) {
		// getRowCount is the shorter collection's length, so rows past it are not visited. With
		// branchMode 0 each index visits the primary row and then the secondary row; in other
		// modes only the primary row is visited. Null slots are skipped.
		for (int i = 0, len = getRowCount(); i < len; i++) {
			RowContext row = primaryRows.getRow(i);
			if (DataTable.branchMode == 0) {
				if (row != null) {
					listener.visit(row);
				}
				row = secondaryRows.getRow(i);
			}
			if (row != null) {
				listener.visit(row);
			}
		}
	}

	@Override
	public Object getRowAt(final int row, final int column) {
		// Negative row or column indexes return null here only when branchMode is 0.
		if (DataTable.branchMode == 0) {
			// check if row is number is negative
			if (row < 0) {
				return null;
			}
			if (column < 0) {
				return null;
			}
		}
		
		RowContext rowObj = null;
		// check if real or restored row is needed
		if (columnSource.isPrimaryColumn(column)) {
			rowObj = primaryRows.getRow(row);
			if (DataTable.branchMode == 0) {
				if (rowObj != null) {
					if (rowObj.getSnapshot() != null) {
						if (!rowObj.getSnapshot().isLive()) {
							if (columnSource.getColumnList().getColumn(column).getColumnId() == 2) {
								rowObj = secondaryRows.getRow(row);
							}
						}
					}
				}
			}
		}
		else {
			rowObj = secondaryRows.getRow(row);
		}
		return rowObj;
	}

	public Object getRow(final int row, final boolean restored) {
		if (DataTable.branchMode == 0) {
			// check if row is number is negative
			if (row < 0) {
				return null;
			}
		}
		// restored true reads primaryRows and false reads secondaryRows; an index at or past that
		// collection's count yields null.
		if (restored) {
			return primaryRows.getRow(row);
		}
		return secondaryRows.getRow(row);
	}	
	

	public boolean containsRow(final RowContext row) {
		return primaryRows.contains(row);
	}

	@Override
	public int getRowCount() {
		// The collections can differ in length, and only indexes present in both count as table
		// rows; e.g. 5 primary and 3 secondary rows give 3.
		return Math.min(primaryRows.count(), secondaryRows.count());
	}

	public void removeRow(final int row) {
		// With branchMode 0 each collection drops the index only if it is below that collection's
		// count; in other modes only secondaryRows loses the row. Unlike deleteRow, nothing is
		// disposed here.
		if (DataTable.branchMode == 0) {
			if (row < primaryRows.count()) {
				// delete it from the row collection
				primaryRows.removeRowAt(row);
			}
			
			if (row < secondaryRows.count()) {
				// delete it from the row collection
				secondaryRows.removeRowAt(row);
			}
		}
		else {
			if (row < primaryRows.count()) {
				// delete it from the row collection
				secondaryRows.removeRowAt(row);
			}
		}
		// removes the rows from the table.
		fireTableRowsDeleted(row, row);
	}
	
	// insert rows into collection
	public int insertRow(final RowContext rowRestored, final RowContext rowUpdate, final int indexTblClone) {

		// get a index
		// this index represents the next free location for the row.
		final int indexOrg = primaryRows.insertRow(rowRestored, indexTblClone);
		// Each collection inserts at indexTblClone; with -1 and branchMode 0 each appends. So with
		// 4 primary and 2 secondary rows, indexOrg is 4 and indexCpy is 2.
		final int indexCpy = secondaryRows.insertRow(rowUpdate, indexTblClone);
		
		fireTableRowsInserted(indexOrg, indexOrg);
		if (DataTable.branchMode == 0) {
			// A second insert event is fired only when the two positions differ; equal positions
			// produce a single event.
			if (indexCpy != indexOrg) {
				fireTableRowsInserted(indexCpy, indexCpy);
			}
		}
		return indexOrg;
	}
	
	// get rowIndex
	@Override
	public int indexOfRow(final Object restoredRow) {
		// The secondary index is tried only with branchMode 0 and only when the row is not
		// primary, so the result may be a position in either collection.
		int primIndex = primaryRows.indexOf((RowContext) restoredRow);
		if (DataTable.branchMode == 0) {
			if (primIndex == NONE) {
				primIndex = secondaryRows.indexOf((RowContext) restoredRow);
			}
		}
		return primIndex;
	}
	
	public int indexOfRowMatching(final RowMatcher matcher) {
		int index = -1;
		// With branchMode 0 a primary match wins, then a secondary match, else -1. In other modes
		// the row found in primaryRows, which may be null, is looked up by position in
		// secondaryRows.
		RowContext restRow = primaryRows.findRow(matcher);
		if (DataTable.branchMode == 0) {
			if (restRow != null) {
				return primaryRows.indexOf(restRow);
			}
			restRow = secondaryRows.findRow(matcher);
			if (restRow == null) {
				return index;
			}
			return secondaryRows.indexOf(restRow);
		}
		
		index = secondaryRows.indexOf(restRow);
		return index;
	}

	// deletes a row from the internal collection
	@Override
	public Object deleteRow(final int row)
	{
		// remove row instances
		RowContext restoredRow = primaryRows.getRow(row);
		// Rows are reported and disposed before their slots are removed. removeRowInstance finds
		// the row's position with indexOfRow, which would return -1 once the row is gone.
		removeRowInstance(restoredRow);
		
		RowContext mainRow = secondaryRows.getRow(row);
		removeRowInstance(mainRow);	
		
		// delete it from the row collection
		primaryRows.removeRowAt(row);
		secondaryRows.removeRowAt(row);
		
		fireTableRowsDeleted(row, row);
		// Always returns null, so callers get no removed row back.
		return null;
	}

	@Override
	public void clearRows() {
		// Every row in both collections is reported and disposed while still present. Then both
		// collections are emptied, and one data-changed event stands in for per-row delete events.
		Iterator rows;
		rows = primaryRows.iterator();
		while (rows.hasNext()) {
			removeRowInstance((RowContext) rows.next());
		}
		
		rows = secondaryRows.iterator();
		while (rows.hasNext()) {
			removeRowInstance((RowContext) rows.next());
		}
		
		primaryRows.clear();
		secondaryRows.clear();
		fireTableDataChanged();
	}
	
	// remove and dispose a list row instance
	private void removeRowInstance(final RowContext row) {
		// check if the row exists
		if (row != null) {
			// remove rows from the table
			rowRemoved(this.indexOfRow(row), row);
			// dispose runs only after rowRemoved has been given the row and its index.
			row.dispose();
		}
		else {
			// A null slot, such as an index past one collection's end, is logged instead of being
			// reported or disposed.
			StringUtils.log("row is null");
		}
	}

	//
	// adds all rows left after applying the row filter
	//
	@Override
	public void addAllTo(final RowList result) {
		// Filtering a copy leaves both collections untouched. In the result, secondary rows follow
		// primary rows, and a row held by both appears twice before filtering.
		RowList copy = new RowList();
		primaryRows.copyTo(copy);
		secondaryRows.copyTo(copy);
		copy.removeRows(rowSorter);
		// move remaining rows to list
		result.addAll(copy);
	}

	public ConidExchangePair[] getExchangePairs() {
		ArrayList pairs = new ArrayList();
		
		@SuppressWarnings("rawtypes")
		Iterator rows;
		rows = primaryRows.iterator();
		while (rows.hasNext()) {
			addExchangePair(pairs, (RowContext) rows.next());
		}
		
		rows = secondaryRows.iterator();
		while (rows.hasNext()) {
			addExchangePair(pairs, (RowContext) rows.next());
		}
		// A typed array is passed so the result is a ConidExchangePair array rather than an Object
		// array.
		return (ConidExchangePair[]) pairs.toArray(new ConidExchangePair[pairs.size()]);
	}
	
	private static void addExchangePair(final List list, final RowContext row) {
		// A row is skipped when Contract2.isMissing reports its snapshot missing or the snapshot
		// is excluded; isMissing is tested first, so isExcluded is only asked of a present
		// snapshot.
		if (!Contract2.isMissing(row.getSnapshot()) && !row.getSnapshot().isExcluded()) {
			list.add(new ConidExchangePair(row.getSnapshot()));
		}
	}

	// collect contracts to add contracts to cache
	public void collectContracts(final List list) {
		// Appends to the caller's list, primary rows first; duplicates are not filtered out.
		Iterator rows = null;
		
		rows = primaryRows.iterator();
		while (rows.hasNext()) {
			addContract(list, (RowContext) rows.next());
		}
		
		rows = secondaryRows.iterator();
		while (rows.hasNext()) {
			addContract(list, (RowContext) rows.next());
		}
	}
	
	private static void addContract(final List list, final RowContext row) {
		// Same inclusion rule as addExchangePair, but the snapshot itself is added.
		if (!Contract2.isMissing(row.getSnapshot()) && !row.getSnapshot().isExcluded()) {
			list.add(row.getSnapshot());
		}
	}

	@Override
	public RowContext findRow(final RowMatcher matcher) {
		// The secondary collection is searched only with branchMode 0 and only when no primary row
		// matched.
		RowContext found = primaryRows.findRow(matcher);
		if (DataTable.branchMode == 0) {
			if (found == null) {
				found = secondaryRows.findRow(matcher);
			}
		}
		return found;
	}
	
	public void applyLayout() {
		for (Iterator rows = primaryRows.iterator(); rows.hasNext();) {
			Object row = rows.next();
			// Only TradingRow entries take the layout; other rows are left as they are.
			if (row instanceof TradingRow) {
				((TradingRow) row).applyLayout(getLayout());
			}
		}
		for (Iterator rows = secondaryRows.iterator(); rows.hasNext();) {
			Object row = rows.next();
			if (row instanceof TradingRow) {
				((TradingRow) row).applyLayout(getLayout());
			}
		}
	}

	@Override
	public void prepareRenderer(final JTable table, final Component component, final int row, final int column, final boolean selected, final boolean focused) {
		Column col = (Column) getColumnInfo(column, row);
		// With a nonzero branchMode none of this styling runs, not even the superclass step.
		// Otherwise custom-font columns get the model font, and the colors come from the layout
		// before super.prepareRenderer is called.
		if (DataTable.branchMode == 0) {
			if (col != null) {
				if (col.hasCustomFont()) {
					component.setFont(getFont());
				}
			}
			// set foreground
			component.setForeground(getLayout().getForeground());
			// set background
			component.setBackground(getLayout().getBackground());
			// do standard processing
			super.prepareRenderer(table, component, row, column, selected, focused);
		}
	}
}
