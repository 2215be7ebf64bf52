/*
 * Stores connections and returns null instead of throwing for any index outside the list, through
 * both elementAt and get.
 */
package ixnorel;

import java.util.ArrayList;

class NullSafeList extends ArrayList {
	
	final StoreFactory owner;

	NullSafeList(StoreFactory owner) {
		super();
		this.owner = owner;
	}

	public synchronized HistoryStore elementAt(int index) {
		if (index >= 0) {
		
			if (index < this.size()) {
				return (HistoryStore) super.get(index);
			}
		}

		return null;
	}

	@Override
	public Object get(int index) {
		return this.elementAt(index);
	}
}
