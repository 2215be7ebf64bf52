package calrelor;

import obtator.jutils.StatusCallback;
import obtator.jutils.StatusEvent;

/*
|   * Passes status results on to the owning GatewayController.
 */

class GatewayEventForwarder implements StatusCallback {
	final GatewayController owner;

	GatewayEventForwarder(GatewayController paramGatewayController) {
		owner = paramGatewayController;
	}

	/**
	 * The event itself is not inspected; every result triggers the same handling on the owner.
	 */
	public void onResult(StatusEvent destination) {
		GatewayController.handleStatusResult(owner);
	}
}
