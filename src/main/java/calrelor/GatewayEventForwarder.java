package calrelor;

import obtator.jutils.StatusCallback;
import obtator.jutils.StatusEvent;

/*
|   * Passes status results on to the owning GatewayController.
 */

class GatewayEventForwarder implements StatusCallback {
	final GatewayController owner;

	GatewayEventForwarder(GatewayController owner) {
		this.owner = owner;
	}

	/**
	 * The event itself is not inspected; every result triggers the same handling on the owner.
	 */
	public void onResult(StatusEvent e) {
		GatewayController.handleStatusResult(owner);
	}
}
