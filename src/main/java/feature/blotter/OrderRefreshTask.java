/*
 * Runnable that asks the controller to refresh the single order it was created with.
 */
package feature.blotter;

import jclient.Order;

class OrderRefreshTask implements Runnable {

	final Order order;
	final BlotterController controller;
	
	OrderRefreshTask( BlotterController controller, Order order ) {
		this.controller = controller;
		this.order = order;
	}

	public void run() {
		controller.refreshOrder( order);
	}
}
