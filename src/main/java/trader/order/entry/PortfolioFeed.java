/*
 * Captures the arguments of one show request at construction so that run can pass them, in the
 * same order, to OrderDialogManager.showNow later.
 */
package trader.order.entry;

import java.awt.Dialog;

import jclient.Order;

import trader.common.composite.ComponentElement;
import trader.order.OrderType;

/** Queued by OrderDialogManager.show: shows the order in the manager's dialog on the event thread. */
public class PortfolioFeed implements Runnable
{
	final OrderDialogManager manager;
	final Order order;
	final ComponentElement component;
	final String type;
	final OrderType orderType;
	final Dialog current;

	PortfolioFeed(OrderDialogManager manager, Order order, ComponentElement component, String type,
			OrderType orderType, Dialog current)
	{
		this.manager = manager;
		this.order = order;
		this.component = component;
		this.type = type;
		this.orderType = orderType;
		this.current = current;
	}

	/**
	 * Reads only the final fields, so every run repeats the same show with the values captured at
	 * construction.
	 */
	public void run()
	{
		OrderDialogManager.showNow(this.manager, this.order, this.component, this.type, this.orderType, this.current);
	}
}
