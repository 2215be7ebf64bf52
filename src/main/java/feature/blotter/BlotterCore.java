package feature.blotter;

import feature.integratedticket.orderentry.OeOrderCreator;

import jclient.Order;
import jclient.OrderCreator;

import norrivio.Attributes;

public class BlotterCore {

	/**
	 * An order placed for a blotter order becomes its child: it carries the parent's id, so
	 * cancelling the parent cancels it too (CancelOrdersTask).
	 */
	public static void createOrder(OrderCreator creator, Order parent) {
		Attributes attribs = creator instanceof OeOrderCreator
				? ((OeOrderCreator) creator).getOrder().getAttributes() : creator.getAttributes();
		if (attribs != null)
			attribs.setParentId(parent.getOrderId().getValue());
	}
}
