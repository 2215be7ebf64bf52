/*
 * Adapts a clearing job to Runnable, so running it calls the job's start method.
 */
package jclient;

import feature.clearing.ClearingJob;

class ClearingTask implements Runnable {
	final ClearingJob task;
	final QAHelper helper;

	ClearingTask(QAHelper helper, ClearingJob task) {
		this.helper = helper;

		this.task = task;
	}

	public void run() {
		this.task.start();
	}
}
