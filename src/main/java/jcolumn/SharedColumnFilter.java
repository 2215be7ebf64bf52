/*
 * Column predicate that accepts only shared ticker and shared order columns.
 */
package jcolumn;

class SharedColumnFilter implements ColumnPredicate {

	@Override
	public boolean accepts(Column column) {
		if (column instanceof SharedTickerColumn || column instanceof SharedOrderColumn) 
			return true;
		return false;
	}
}
