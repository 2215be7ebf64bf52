/*
 * Runs a task between JobTracker.enter and exit for its job; exit runs in finally, so it happens
 * even when the task throws.
 */
package jclient;

class WrappedRunnable implements Runnable {
	final ScheduledJob context;
	final Runnable delegate;

	WrappedRunnable(ScheduledJob context, Runnable delegate) {
		this.context = context;
		this.delegate = delegate;
	}

	public void run() {
		try {
			JobTracker.enter(context);
			delegate.run();
		} finally {
			JobTracker.exit(context);
		}
	}
}
