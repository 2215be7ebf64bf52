package trader.order.entry;

import jclient.Order;

/** The order an order window edits. */
public class OrderModel
{
	private final Order order;

	public OrderModel(Order order)
	{
		this.order = order;
	}

	/** The order takes the size (a size the what-if suggested, say). */
	public void selectSize(int size)
	{
		order.setQuantity(size);
		order.refresh();
	}

	/** The order's views show it again. */
	public void refresh()
	{
		order.refresh();
	}
}
