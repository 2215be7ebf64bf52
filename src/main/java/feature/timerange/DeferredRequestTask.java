/*
 * Runnable that completes the handler at once when the owner's request reports itself available,
 * and otherwise passes the handler and request to the owner's schedule cache.
 */
package feature.timerange;

class DeferredRequestTask implements Runnable {
	final ResultListener handler;
	final SubscriptionListener owner;
	
	DeferredRequestTask(SubscriptionListener owner, ResultListener handler) {
		this.owner = owner;
		this.handler = handler;
	}
	
	public void run() {
		if (TradingSchedule.stateFlag == 0 && SubscriptionListener.getRequest(owner).isAvailable()) { 
			handler.onComplete();
			return;
		}
		ScheduleCache.forwardRequest(SubscriptionListener.getCache(owner), handler, SubscriptionListener.getRequest(owner));
	}
}
