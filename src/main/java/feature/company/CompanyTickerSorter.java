/*
 * Sorter for the ticker table that counts clicks on the sort header. The second consecutive click
 * on the same column applies the table's own comparator, and every other click uses the normal
 * Sorter handling. update drops the comparator and resets the count.
 */
package feature.company;

import java.util.Comparator;

import jcolumn.sort.SortContext;
import jcolumn.sort.Sortable;
import jcolumn.sort.Sorter;

class CompanyTickerSorter extends Sorter {

	private static final int SORT_CYCLE_LIMIT = 2;

	private int clickCount = 0;

	final CompanyTickerTable table;

	@Override
	public void update(SortContext context) {
		setComparator((Comparator) null);
		clickCount = 0;
	}

	public CompanyTickerSorter(CompanyTickerTable table) {
		this(table, null);
	}

	public CompanyTickerSorter(CompanyTickerTable table, Comparator comparator) {
		super(comparator);
		this.table = table;
	}

	@Override
	public void sortClicked(boolean reverse, boolean changed) {
		// A change of column restarts the count. Clicking A twice gives counts 1 and 2, so the
		// second click applies the table comparator; a third click gives count 3 and goes back to
		// super.
		if (changed) {
			clickCount = 0;
		}
		clickCount++;
		if (clickCount == SORT_CYCLE_LIMIT) { // second click applies the table's own comparator
			setComparator(CompanyTickerTable.getComparator(table));
			return;
		}
		super.sortClicked(reverse, changed);
	}

	@Override
	public Sorter newSorter(SortContext context, Sortable info) {
		// A null info gives a sorter without a comparator, and each new sorter keeps the same
		// table.
		Comparator comparator = info != null ? info.getComparator(context) : null;
		return new CompanyTickerSorter(table, comparator);
	}

}
