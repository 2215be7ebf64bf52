/*
 * Runnable that reports a failed batch query to the owner's controller when run.
 */
package app.portfolio;

class BatchQueryFailedTask implements Runnable {
	final BatchQueryOwner owner;

	BatchQueryFailedTask(BatchQueryOwner owner) {
		this.owner = owner;
	}

	public void run() {
		owner.controller.onBatchQueryFailed();
	}
}
