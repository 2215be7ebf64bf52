/*
 * Forwards each filter-change notification to the controller it was built with, whose refresh
 * empties the log document.
 */
package trader.common.log;

import trader.common.activity.FilterListener;

/**
 * Clears the log when the filter changes.
 */
class FilterChangeListener implements FilterListener {

	@Override
	public void onFilterChanged() {
		controller.refresh();
	}

	FilterChangeListener(TradeLogController logController) {
		this.controller = logController;
	}

	final TradeLogController controller;
}
