/*
 * An ordered list of Metric, as SnapshotData.Consensus holds it; add appends at the end and get
 * reads by index from 0.
 */
package feature.company.fundamentals.data.common;

import java.util.ArrayList;
import java.util.List;

public class MetricList {
	private final List metrics = new ArrayList();

	public int size() {
		return metrics.size();
	}

	public Metric get(int index) {
		return (Metric) metrics.get(index);
	}

	public void add(Metric metric) {
		metrics.add(metric);
	}
}
