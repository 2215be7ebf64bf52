/*
 * A snapshot's classification items, read by index from 0 to size() - 1 in stored order.
 */
package feature.company.fundamentals.data.snapshot;

import java.util.ArrayList;
import java.util.List;

public class ItemList {
	private final List items = new ArrayList();

	public int size() {
		return items.size();
	}

	public SnapshotItem get(int index) {
		return (SnapshotItem) items.get(index);
	}
}
