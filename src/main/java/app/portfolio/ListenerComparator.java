/*
 * Orders change listeners so WindowUtil instances come before all others; two listeners of the
 * same kind compare equal.
 */
package app.portfolio;

import java.util.Comparator;

import javax.swing.event.ChangeListener;

class ListenerComparator implements Comparator {

	public int compare(Object o1, Object o2) {
		// Casts both arguments, so a non-ChangeListener element throws ClassCastException.
		return compareListeners((ChangeListener) o1, (ChangeListener) o2);
	}

	public int compareListeners(ChangeListener l1, ChangeListener l2) {
		boolean skipChecks = ContractParameter.skipChecks;
		if (skipChecks || l1 instanceof WindowUtil) {
			if (skipChecks || l2 instanceof WindowUtil) {
				return 0;
			}
			return -1;
			
		} else {
			return l2 instanceof WindowUtil ? +1 : 0;
		}
	}
}
