/*
 * Observer that responds to any notification by scheduling a RefreshAction through
 * StringUtils.runLater instead of refreshing inline; the observable and its argument are ignored.
 */
package trader.order.entry;

import java.util.Observable;
import java.util.Observer;

import jutils.StringUtils;

class ObserverRefreshTask implements Observer {
		
		final OrderModel owner;
		
		ObserverRefreshTask(OrderModel owner) {
			this.owner = owner;
		}
		
		@Override
		public void update(Observable o, Object arg) {
			StringUtils.runLater(new RefreshAction(this));
		}
	}
