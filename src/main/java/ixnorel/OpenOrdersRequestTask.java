/*
 * Reports open orders to one API connection, then sends the end marker and flushes. Clients below
 * version 7 see only their own top-level orders. A single-order request sees any client's order,
 * but only on a TipProvider connection; other requests see the client's own orders.
 */
package ixnorel;

import java.util.Iterator;
import java.util.Vector;

import jclient.AppContext;
import jclient.Order;

class OpenOrdersRequestTask extends MessageHandler {

	OpenOrdersRequestTask(HistoryStore connection) {
		super(connection);
	}

	@Override
	protected void handleFields(int version, String requestId, String unparsed) throws Exception {
		this.setIndex(version);
	}

	@Override
	protected void handleStream(MessageInput stream) throws Exception {
		this.setCode(this.readInt(stream));
		// Integer.MAX_VALUE marks a request for all orders; handleFields instead keeps the version
		// as the index, which selects single-order mode.
		this.setIndex(Integer.MAX_VALUE);
	}

	@Override
	protected void validate() {
	}

	@Override
	protected void process() throws ApiException {
		this.log("Requesting open orders.", 4);

		try {
			this.requestOpenOrders();
		} catch (Exception ex) {
			throw new ApiException(ex.getMessage());
		}
	}

	private void requestOpenOrders() {
		boolean singleOrder = this.getIndex() != Integer.MAX_VALUE;
		Iterator orders = appContext().getOrderBook().getAll().iterator();

		while (true) {
			if (!orders.hasNext()) {
				this.connection.sendOpenOrderEnd();
				this.connection.flush();
				return;
			}

			Order order = (Order) orders.next();
			boolean show = false;
			if (this.connection.getVersion() < 7) {
				if (order.getParent() != null) {
					continue;
				}
				if (order.getClientId() != this.connection.getClientId()) {
					continue;
				}
				show = order.getState().isOpen();
			} else if (singleOrder) {
				if (!(this.connection instanceof TipProvider)) {
					continue;
				}
				show = order.getState().isOpen();
			} else {
				if (this.connection.getClientId() != order.getClientId()) {
					continue;
				}
				show = order.getState().isOpen();
			}

			if (show) {
				// Orders without an API id get one: the client id plus either the requested index
				// or, when reporting all orders, the connection's next order id.
				if (order.getApiOrderId() == 0) {
					order.setApiIds(this.connection.getClientId(), singleOrder ? this.getIndex() : this.connection.nextOrderId());
					if (!singleOrder && !order.isApiOrder()) {
						// When isApiOrder is false, from version 10 on the order is set to
						// API_OPEN_ORDER before it is reported.
						if (this.connection.getVersion() >= 10) {
							AppContext.getInstance().getOrderManager().setState(order, trader.order.OrderEvents.API_OPEN_ORDER);
						}

						appContext().getOpenOrderReporter().report(order, this.connection);
					} else {
						appContext().getOpenOrderReporter().report(order, this.connection);
					}
				} else {
					appContext().getOpenOrderReporter().report(order, this.connection);
				}

				// a request for one order ends after that order
				if (!singleOrder) {
					continue;
				}

				// This return skips sendOpenOrderEnd and flush, which run only when the iteration
				// runs out.
				return;
			}
		}
	}

	@Override
	protected Vector getParts() {
		return null;
	}
}
