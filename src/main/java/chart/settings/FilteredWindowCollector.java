/*
 * Each frame that the filter accepts is added to a set the caller supplies. The set is filled in
 * place, so the caller reads the results from it after this callback has run over the frames.
 */
package chart.settings;

import java.util.Set;

import jclient.ManagedFrame;
import trader.common.ClientCallback;

/**
 * Adds each window that the filter accepts to the set.
 */
public class FilteredWindowCollector implements ClientCallback {
	private final ChartVisibilityFilter criteria;
	private final Set windows;

	public FilteredWindowCollector(ChartVisibilityFilter criteria, Set windows) {
		this.criteria = criteria;
		this.windows = windows;
	}

	public void call(ManagedFrame frame) {
		if (criteria.accept(frame)) {
			windows.add(frame);
		}
	}
}
