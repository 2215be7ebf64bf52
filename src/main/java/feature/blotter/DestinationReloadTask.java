/*
 * Runnable that reloads one destination by passing it, together with the request's owner, context
 * and settings, to BlotterCore.reloadDestination.
 */
package feature.blotter;

import feature.destination.Destination;

class DestinationReloadTask implements Runnable {

	final ReloadRequest request;
	final Destination destination;
	
	DestinationReloadTask( ReloadRequest request, Destination destination) {
		this.request = request;
		this.destination = destination;
	}

	public void run() {
		BlotterCore.reloadDestination(request.owner, request.context, request.settings, destination);
	}
}
