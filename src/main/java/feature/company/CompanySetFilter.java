/*
 * Row filter that accepts an entry when it matches any key in the given set.
 */
package feature.company;

import java.util.Set;

class CompanySetFilter implements RowFilter {
	final Set keys;
	final QuantityField outer;

	CompanySetFilter(QuantityField outer, Set keys) {
		this.outer = outer;
		this.keys = keys;
	}

	public boolean matches(ViewEntry entry) {
		return entry.matchesAny(keys);
	}
}
