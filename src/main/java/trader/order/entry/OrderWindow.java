package trader.order.entry;

import belvalio.WindowGroup;

import jclient.Contract2;

public class OrderWindow
{
	/** The window group the window is linked with; GROUP_NONE once it is taken out. */
	private WindowGroup windowGroup;
	/** The contract the window's order is for. */
	private Contract2 contract;
	/** What the window's sections reach: its order, panels and settings. */
	private final OrderContext context;

	public OrderWindow(OrderContext context)
	{
		this.context = context;
	}

	public void setContract(Contract2 contract)
	{
		this.contract = contract;
	}

	static void setWindowGroup(OrderWindow window, WindowGroup group)
	{
		window.windowGroup = group;
	}

	public OrderContext getContext()
	{
		return this.context;
	}
}
