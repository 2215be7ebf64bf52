package feature.timerange;

import jclient.Contract2;
import jclient.Order;

import trader.common.data.DataListener;

/**
 * Forwards each contract event to the schedule cache, reading the order's exchange on every
 * event.
 */
class SessionEventForwarder implements DataListener {
	final ScheduleCache session;
	final ResultListener handler;
	final Order client;

	SessionEventForwarder(ScheduleCache cache, ResultListener handler, Order order) {
		this.session = cache;
		this.handler = handler;
		this.client = order;
	}

	public void onEvent(Contract2 contract) {
		ScheduleCache.forwardLoadByContract(session, contract, handler, client.getExchange());
	}
}
