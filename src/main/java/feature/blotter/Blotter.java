package feature.blotter;

import jclient.AppContext;
import jclient.ClientApp;
import jclient.Order;

import trader.common.TraderException;

/**
 * The blotter window's core; its order callbacks reach the session through client().
 */
public class Blotter {

	/** The session the blotter trades in. */
	static AppContext client() {
		return AppContext.getInstance();
	}

	/**
	 * The linked ticket comes up once the order it waits on (filled) has filled: the order views
	 * show it, and it is sent at once when autoSend is set (a refusal is shown over the main window).
	 */
	static void submitLinkedTicket(Blotter owner, Order ticket, Order filled, LinkedTicketHandler handler, boolean autoSend) {
		ClientApp.getInstance().orderManager().register(ticket, ticket.getContract(), null);
		if (!autoSend)
			return;
		try {
			client().getOrderService().transmit(ticket);
		} catch (TraderException e) {
			e.show(AppContext.getMainFrame());
		}
	}
}
