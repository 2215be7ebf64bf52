package trader.common.log;

import jclient.Order;

import trader.order.ViewEntry;

/**
 * listens for new/update orders from its order manager and forwards to the log.
 */
class OrderEventListener implements ViewEntry {

	@Override
	public void onOrderChanged(Order order, boolean wasUpdated) {
		// Every new or updated order goes to the controller, which checks the autoScroll flag and
		// the filter before logging.
		TradeLogController.handleOrderEvent(controller, order, wasUpdated);
	}
	
	OrderEventListener(TradeLogController controller) {
		this.controller = controller;
	}

	final TradeLogController controller;
}
