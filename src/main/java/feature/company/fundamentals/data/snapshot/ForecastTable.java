/*
 * The top holder rows that SnapshotData holds, read by index from 0 to size() - 1.
 */
package feature.company.fundamentals.data.snapshot;

import java.util.ArrayList;
import java.util.List;

public class ForecastTable {
	private final List items = new ArrayList();

	public int size() {
		return items.size();
	}

	public ForecastRow get(int index) {
		return (ForecastRow) items.get(index);
	}
}
