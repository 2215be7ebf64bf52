/*
 * Column predicate that accepts every column it is given, including null.
 */
package jcolumn;

class AcceptAllColumnFilter implements ColumnPredicate {

	@Override
	public boolean accepts(Column column) {
		return true;
	}
}
