/*
 * Ordered list of RowContext rows; DataTableModel keeps one for each side of its paired storage.
 * insertRow, removeRowAt, removeRow, clear, count, indexOf and findRow lock the instance. getRow,
 * iterator, copyTo, toArray, contains, forEachRow and sort do not lock it.
 */
package trader.common.data.table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import jclient.RowContext;
import jclient.RowList;

import jcolumn.sort.RowComparator;

public class RowCollection {
	
	// rows collection for row-instances
	public static final int NOT_FOUND = -1;
	public static final int START_INDEX = 0;
	
	List rows = new ArrayList();
	
	public RowContext getRow(final int row) {
		if (DataTable.branchMode == 0) {
			if (row < 0) {
				return null;
			}
		}
		// Indexes at or past count give null instead of throwing; negative indexes give null only
		// when branchMode is 0.
		if (row < count()) {
			return (RowContext) rows.get(row);
		}
		return null;	
	}
	
	public synchronized int insertRow(final RowContext row, final int index) {
		int rowIndex = index;
		if (DataTable.branchMode == 0) {
			// NOT_FOUND means append: with 3 rows and index -1, the row goes to index 3 and 3 is
			// returned.
			rowIndex = (rowIndex == NOT_FOUND) ? rows.size() : rowIndex;
		}
		rows.add(rowIndex, row);
		return rowIndex;
	}
	
	public synchronized int removeRowAt(final int row) {
		// Returns the index it was given; List.remove throws for an index outside the list.
		rows.remove(row);
		return row;
	}
	
	public synchronized int removeRow(final RowContext row) {
		int index = rows.indexOf(row);
		if (DataTable.branchMode == 0) {
			// An absent row returns NOT_FOUND and leaves the list unchanged. In other branch modes
			// the index is only reported, not removed.
			if (index != NOT_FOUND) {
				removeRowAt(index);
			}
		}
		return index;
	}
	
	public synchronized void clear() {
		rows.clear();
	}
	
	public synchronized int count() {
		return rows.size();
	}
	
	public synchronized int indexOf(final RowContext row) {
		return rows.indexOf(row);
	}
	
	public RowContext[] toArray() {
		return (RowContext[]) rows.toArray(new RowContext[rows.size()]);
	}
	
	public void copyTo(final RowList target) {
		target.addAll(rows);
	}
	
	public Iterator iterator() {
		return rows.iterator();
	}
	
	public boolean contains(final RowContext row) {
		return rows.contains(row);
	}
	
	public synchronized RowContext findRow(final RowMatcher matcher) {
		RowContext result = null;
		Iterator rowMatches = iterator();
		while (rowMatches.hasNext()) {
			RowContext row = (RowContext) rowMatches.next();
			// The first accepting row in list order wins; null means no row matched or the list is
			// empty.
			if (matcher.accept(row)) {
				result = row;
				break;
			}
		}
		return result;
	}
	
	public void forEachRow(final RowVisitor consumer) {
		Iterator rowMatches = iterator();
		while (rowMatches.hasNext()) {
			RowContext row = (RowContext) rowMatches.next();
			consumer.visit(row);
			// With a nonzero branchMode only the first row is visited.
			if (DataTable.branchMode != 0) {
				break;
			}
		}
	}
	
	public void sort(final RowComparator comparator) {
		// Sorts in place; Collections.sort is stable, so rows that compare equal keep their order.
		Collections.sort(rows, comparator);
	}
	
	/**
	 * With this matcher findRow returns the first row, or null when the collection is empty.
	 */
	public static final RowMatcher ACCEPT_ALL = new AcceptAllFilter();
	
	@Override
	public String toString() {
		return "DataRowCollection: [" + rows.toString() + "]";
	}
}
