/*
 * Runnable that calls OrderEntryView.initPanels for its view whenever it runs.
 */
package trader.order.entry;

// Panel initialization
	class PanelInitTask implements Runnable {

		final OrderEntryView view;

		PanelInitTask(OrderEntryView view) {
			this.view = view;
		}

		public void run() {
			OrderEntryView.initPanels(view);
		}
	}
