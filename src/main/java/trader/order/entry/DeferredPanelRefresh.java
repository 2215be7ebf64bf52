/*
 * Runnable that refreshes the view's panel only when the view has no window ancestor, meaning it
 * is not currently inside any window.
 */
package trader.order.entry;

import javax.swing.SwingUtilities;

class DeferredPanelRefresh implements Runnable {
		
		final OrderEntryView view;
		
		DeferredPanelRefresh(OrderEntryView view) {
			this.view = view;
		}
		
		public void run() {
			if(SwingUtilities.getWindowAncestor(view) == null)
				view.getPanel().refresh();
		}
	}
