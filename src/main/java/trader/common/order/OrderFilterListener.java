package trader.common.order;

import trader.common.activity.FilterListener;

/**
 * Reloads the owning pane when the filter changes.
 */
class OrderFilterListener implements FilterListener {

	@Override
	public void onFilterChanged() {
		// Any filter change reloads the whole pane; nothing is updated piecemeal.
		orderTable.reload();
	}

	OrderFilterListener(TitlePane orderTable) {
		this.orderTable = orderTable;
	}

	final TitlePane orderTable;
}
