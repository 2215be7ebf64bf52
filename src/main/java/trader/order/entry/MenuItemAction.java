package trader.order.entry;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import jclient.Order;

import jfix.CharUtils;

import trader.common.tag.TagConstants;

/** Sells the order short again, after its side was cleared while short sale slots stay booked. */
public class MenuItemAction extends AbstractAction
{
	final OrderTicketPanel owner;
	final Order order;

	MenuItemAction(OrderTicketPanel owner, Order order)
	{
		super(TagConstants.SHORT_ACTION.text());
		this.owner = owner;
		this.order = order;
	}

	public void actionPerformed(ActionEvent event)
	{
		this.order.setSide(CharUtils.SELL_SHORT);
		this.owner.refresh();
	}
}
