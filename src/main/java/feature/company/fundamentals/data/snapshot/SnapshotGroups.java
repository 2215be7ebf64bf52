/*
 * The snapshot's titled text blocks, such as the business summary, read by index in stored order.
 */
package feature.company.fundamentals.data.snapshot;

import java.util.ArrayList;
import java.util.List;

public class SnapshotGroups {
	private final List items = new ArrayList();

	public int size() {
		return items.size();
	}

	public SnapshotGroup get(int index) {
		return (SnapshotGroup) items.get(index);
	}
}
