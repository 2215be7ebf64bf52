package ixnorel;

import java.util.HashMap;
import java.util.Map;

/**
 * The API clients' order requests whose contract is being resolved, by order id. A request that
 * completes with an error tells its client and leaves its pending orders.
 */
public class OrderRequests {
	private static final Map requests = new HashMap();

	static synchronized void add(int orderId, ChainTableHolder request) {
		requests.put(Integer.valueOf(orderId), request);
	}

	public static synchronized void setError(int orderId, ErrorCode error) {
		ChainTableHolder request = (ChainTableHolder) requests.get(Integer.valueOf(orderId));
		if (request != null)
			request.setError(error);
	}

	/** The request is over: placed, or failed (its client gets the error). */
	public static void complete(int orderId) {
		ChainTableHolder request;
		synchronized (OrderRequests.class) {
			request = (ChainTableHolder) requests.remove(Integer.valueOf(orderId));
		}
		if (request == null || request.getError() == null)
			return;
		request.getConnection().removePendingOrder(orderId);
		request.getConnection().sendError(orderId, request.getError());
	}
}
