package trader.order.entry;

public class BaseOrderPanel
{
	public BaseOrderPanel(OrderDialog dialog, Object arg1)
	{
	}
}
