/*
 * The report links of SnapshotData.WebInfo, kept in the order add appends them and read by index.
 */
package feature.company.fundamentals.data.snapshot;

import java.util.ArrayList;
import java.util.List;

public class LinkList {
	private final List items = new ArrayList();

	public int size() {
		return items.size();
	}

	public Link get(int index) {
		return (Link) items.get(index);
	}

	public void add(Link item) {
		items.add(item);
	}
}
