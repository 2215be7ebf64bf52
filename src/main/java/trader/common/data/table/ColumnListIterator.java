/*
 * Adapts the java.util.Iterator of a ColumnList's backing list to ColumnIterator, casting each
 * element to DataColumn.
 */
package trader.common.data.table;

import java.util.Iterator;

class ColumnListIterator implements ColumnIterator {

	Iterator iterator;
	final ColumnList list;
	
	ColumnListIterator(final ColumnList list) {
		this.list = list;
		iterator = ColumnList.getColumns(list).iterator();
	}
	
	public boolean hasNext() {
		return iterator.hasNext();
	}

	public DataColumn next() {
		return (DataColumn) iterator.next();
	}
}
