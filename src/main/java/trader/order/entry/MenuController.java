package trader.order.entry;

import javax.swing.JPopupMenu;

import jclient.Order;

/** Offers the action on a menu over the ticket panel, while the panel shows the order. */
public class MenuController implements Runnable
{
	final OrderTicketPanel owner;
	final Order order;
	final MenuItemAction action;

	MenuController(OrderTicketPanel owner, Order order, MenuItemAction action)
	{
		this.owner = owner;
		this.order = order;
		this.action = action;
	}

	public void run()
	{
		if (!this.owner.isShowing() || this.owner.getOrder() != this.order)
			return;
		JPopupMenu menu = new JPopupMenu();
		menu.add(this.action);
		menu.show(this.owner, 0, 0);
	}
}
