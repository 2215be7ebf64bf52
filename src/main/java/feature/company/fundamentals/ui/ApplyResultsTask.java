/*
 * Runnable that filters a loaded event list through PastEventFilter and gives the result to the
 * controller's events table.
 */
package feature.company.fundamentals.ui;

import java.util.List;

class ApplyResultsTask implements Runnable {
	final List items;
	final PastEventFilter loader;

	ApplyResultsTask(final PastEventFilter filter, final List events) {
		this.loader = filter;
		this.items = events;
	}

	@Override
	public void run() {
		// The filtering runs inside run, on whatever thread executes this task.
		CompanyFundamentalsPanel.getEventsTable(this.loader.controller).setEvents(PastEventFilter.applyFilter(this.loader, this.items));
	}
}
