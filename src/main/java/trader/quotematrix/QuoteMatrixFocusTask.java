/*
 * When run, tells the tab's panel it is ready, which activates and focuses its first page.
 */
package trader.quotematrix;

class QuoteMatrixFocusTask implements Runnable {
	final QuoteMatrixTab owner;

	QuoteMatrixFocusTask(QuoteMatrixTab owner) {
		this.owner = owner;
	}

	public void run() {
		QuoteMatrixPanel panel = QuoteMatrixTab.getPanel(owner);
		panel.onTabableReady();
	}
}
