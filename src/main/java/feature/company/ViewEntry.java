package feature.company;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/** A row of the company tables, known by the keys (categories) it belongs to. */
public class ViewEntry {
	private final Set keys;

	public ViewEntry(Set keys) {
		this.keys = keys == null ? new HashSet() : keys;
	}

	/** True when the entry has at least one of the given keys. */
	public boolean matchesAny(Set others) {
		for (Iterator it = others.iterator(); it.hasNext();) {
			if (keys.contains(it.next())) {
				return true;
			}
		}
		return false;
	}
}
