package feature.company;

import java.util.Comparator;

/** A company table that sorts by its own comparator on a second click of the same column. */
public class CompanyTickerTable {
	private final Comparator comparator;

	public CompanyTickerTable(Comparator comparator) {
		this.comparator = comparator;
	}

	static Comparator getComparator(CompanyTickerTable table) {
		return table.comparator;
	}
}
