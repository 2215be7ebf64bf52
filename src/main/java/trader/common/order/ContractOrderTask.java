package trader.common.order;

import jclient.Instrument2;

/**
 * Creates an order for the given contract through the pane's sec def callback.
 */
class ContractOrderTask implements Runnable {

	@Override
	public void run() {
		// Goes through the pane's callback, so the order gets the pane's defaults and, under a
		// view filter, its context.
		SecDefCallback.createOrderFor(TitlePane.secDefCallback(table), contract);
	}

	ContractOrderTask(TitlePane orderTable, Instrument2 contract) {
		this.table = orderTable;
		this.contract = contract;
	}

	final TitlePane table;
	final Instrument2 contract;
}
