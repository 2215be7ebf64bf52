/*
 * Column predicate that rejects every column it is given, including null.
 */
package jcolumn;

class RejectAllColumnFilter implements ColumnPredicate {

	@Override
	public boolean accepts(Column column) {
		return false;
	}
}
