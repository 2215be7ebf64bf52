/*
 * Runs one schedule request through the cache and waits up to a second for it, then finishes the
 * handler with either a result or a bare completion. The runner passes itself to the cache with
 * the request, so onResult and onComplete may arrive on another thread while awaitCompletion waits
 * on this object's monitor. The lock flag makes completion one-shot: once onComplete has set it,
 * later results are dropped and a second onComplete returns without calling the handler.
 */
package feature.timerange;

import jutils.thread.AtomicFlag;

class SessionRunner
implements ResultListener, Runnable {

	private final AtomicFlag lock;
	private final ResultListener handler;
	private final ComboRequest requestKey;
	final ScheduleCache session;

	/**
	 * May be written by the callback thread and read by the waiting thread, so it is accessed only
	 * through the synchronized accessors.
	 */
	private TradingSchedule result;
	
	private synchronized void setResult(TradingSchedule value) {
		this.result = value;
	}
	
	private synchronized TradingSchedule getResult() {
		return result;
	}
	
	public SessionRunner(ScheduleCache session, ResultListener handler, ComboRequest parent) {
		this.session = session;
		this.lock = new AtomicFlag(false);
		this.handler = handler;
		this.requestKey = parent;
	}
	
	private void awaitCompletion() {
		ScheduleCache.forwardEnqueue(this.session, this.requestKey, this);
		// give the request up to a second before completing without a result
		synchronized (this) {
			try {
				this.wait(1000);
			} catch (InterruptedException e) { }
		}
		// After waking or timing out, the runner completes only if neither a completion nor a
		// result has arrived; a wake-up with neither also ends here.
		if (TradingSchedule.stateFlag == 0 && lock.get())
			return;
		if (TradingSchedule.stateFlag == 0 && (getResult() != null))
			return;
		onComplete();
	}

	public void onResult(TradingSchedule result) {
		if (TradingSchedule.stateFlag == 0) {
			if (lock.get())
				return;
			setResult(result);
		}
		synchronized (this) { 
			this.notifyAll();
		}
		// Delivery runs outside the monitor and reads the stored result back through the
		// synchronized getter.
		ScheduleCache.deliverResult(requestKey, handler, getResult());
	}

	public void onComplete() {
		synchronized (this) {
			boolean locked = this.lock.get();
			if (TradingSchedule.stateFlag == 0) {
				if (locked)
					return;
				this.lock.set(true);
			}
		}
		synchronized (this) {
			this.notifyAll();
		}
		this.handler.onComplete();
	}

	public void run() {
		awaitCompletion();
	}
}
