/*
 * Runnable that calls onComplete on the stored result listener when run, so a completion can be
 * handed to an executor.
 */
package feature.timerange;

class CompletionTask implements Runnable {
	final ResultListener handler;
	final SubscriptionListener owner;
	
	CompletionTask(SubscriptionListener owner, ResultListener handler) {
		this.owner = owner;
		this.handler = handler;
	}
	
	public void run() {
		handler.onComplete();
	}
}
