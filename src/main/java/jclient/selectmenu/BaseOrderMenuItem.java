package jclient.selectmenu;

import java.awt.event.ActionEvent;

import jfix.OrderDefinition;
import jfix.OrderType;

/**
 * An order item of one order type, labelled by the type's definition.
 */
public class BaseOrderMenuItem extends SelectMenuItem
{
	private final OrderType orderType;

	public BaseOrderMenuItem( MenuItemData fields, OrderDefinition definition, OrderType orderType)
	{
		super( fields, definition.getLabel());
		this.orderType = orderType;
	}

	public OrderType getOrderType()
	{
		return orderType;
	}

	@Override
	public void perform( ActionEvent ae)
	{
		submitOrder( createOrder( orderType));
	}
}
