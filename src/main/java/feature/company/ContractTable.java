package feature.company;

import java.util.Comparator;

/** A company table that sorts by its own comparator on a second click of the same column. */
public class ContractTable {
	private final Comparator comparator;

	public ContractTable(Comparator comparator) {
		this.comparator = comparator;
	}

	static Comparator getComparator(ContractTable table) {
		return table.comparator;
	}
}
