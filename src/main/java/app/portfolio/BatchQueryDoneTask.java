/*
 * Wraps the controller's onBatchQueryDone call in a Runnable so it can be queued and run later.
 */
package app.portfolio;

class BatchQueryDoneTask implements Runnable {

	BatchQueryDoneTask(ClickTraderController controller) {
		this.controller = controller;
	}

	public void run () {
		controller.onBatchQueryDone();
	}
 
	final ClickTraderController controller;

}
