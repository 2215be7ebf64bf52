/*
 * Adapts blotter callbacks to one order: a popup request shows the stored ticket and request
 * through the owner's client popup manager, and a status request hands all three to
 * OrderProcessor.updateStatus.
 */
package jclient;

import feature.blotter.BlotterCallback;
import talrenex.OrderRequest;

class BlotterHandler implements BlotterCallback {

	BlotterHandler(OrderProcessor owner, TicketOrder ticket, OrderRequest request) {
		this.owner = owner;
		this.ticket3 = ticket;
		this.request = request;
	}

	public void onHandlePopup() {
		OrderProcessor.getClientOf(owner).getPopupManager().show(ticket3, request);
	}

	public void onHandleStatus() {
		OrderProcessor.updateStatus(owner, request, ticket3);
	}

	final TicketOrder ticket3;
	final OrderRequest request;
	final OrderProcessor owner;
}
