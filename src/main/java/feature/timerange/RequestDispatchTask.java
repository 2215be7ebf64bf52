/*
 * Runnable that always passes the owner's request and the handler to the owner's schedule cache,
 * with no early completion.
 */
package feature.timerange;

class RequestDispatchTask implements Runnable {
	final ResultListener handler;
	final SubscriptionListener owner;
	
	RequestDispatchTask(SubscriptionListener owner, ResultListener handler) {
		this.owner = owner;
		this.handler = handler;
	}
	
	public void run() {
		ScheduleCache.forwardRequest(SubscriptionListener.getCache(owner), handler, SubscriptionListener.getRequest(owner)); 
	}
}
