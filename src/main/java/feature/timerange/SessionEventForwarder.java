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

	SessionEventForwarder(ScheduleCache session, ResultListener handler, Order client) {
		this.session = session;
		this.handler = handler;
		this.client = client;
	}

	public void onEvent(Contract2 ctrt) {
		ScheduleCache.forwardLoadByContract(session, ctrt, handler, client.getExchange());
	}
}
