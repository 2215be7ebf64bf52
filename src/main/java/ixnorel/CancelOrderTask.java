/*
 * Handles a cancel request for one order id. The id is read from the message, and the order is
 * looked up in the order book for this connection's client. The cancel then goes to the order
 * manager for non-local orders and to the local cancel path otherwise.
 */
package ixnorel;

import java.util.Arrays;
import java.util.Vector;

import jclient.AppContext;
import jclient.Order;

public class CancelOrderTask extends MessageHandler {

	CancelOrderTask(HistoryStore connection) {
		super(connection);
	}

	@Override
	protected void handleFields(int version, String requestId, String exchange) throws Exception {
		this.setIndex(version);
	}

	@Override
	protected void handleStream(MessageInput stream) throws Exception {
		this.setCode(this.readInt(stream));
		this.setIndex(this.readInt(stream));
	}

	@Override
	protected void validate() {
	}

	@Override
	protected void process() throws ApiException {
		Order order = AppContext.getInstance().getOrderBook().find(this.connection.getClientId(), this.getIndex());
		
		// An id with no book entry may still name a pending order on this connection; that order
		// is cancelled quietly, and only an id matching neither gets UNKNOWN_ORDER.
		if (order == null) {
			
			if (connection.hasPendingOrder(getIndex())) {
				PendingOrder badOrder = connection.removePendingOrder(getIndex());
				
				if (badOrder != null) {
					connection.cancelPendingOrders(Arrays.asList(new PendingOrder[] { badOrder }), "ApiCancelled");
				}
				
				return;
			}
			
			send(ApiErrors.UNKNOWN_ORDER.forOrder(this.getIndex()));
			return;
		}

		try {
			this.log("Cancelling orderId {" + this.getIndex() + "}.", 4);

			// Cancel preparation runs at most once: it is skipped when the order is filled or a
			// cancel is already under way.
			if (order.getState() != jfix.FixOrderState.FILLED) {
				if (!order.isCancelling()) {
					jutils.OrderHelper.prepareCancel(order);
				}
			}

			if (!order.isLocal()) {
				AppContext.getInstance().getOrderManager().cancelOrder(order.getOrderId(), this.connection.getOrderSource());
			} else {
				this.connection.onOrderCancelled(order.getApiOrderId());
				trader.order.proc.CancelHandler.cancel(order);
			}

			this.log("OrderId {" + this.getIndex() + "} is cancelled.", 4);
		} catch (Exception ex) {
			// Any failure reaches the caller as an ApiException carrying only the message.
			throw new ApiException(ex.getMessage());
		}
	}

	@Override
	protected Vector getParts() {
		return null;
	}
}
