package trader.order.entry;

public class OrderPanel
{
	/** Refreshes the panel; queued on the event thread when the entry changes. */
	private Runnable refreshTask;

	static Runnable refreshTaskOf(OrderPanel panel)
	{
		return panel.refreshTask;
	}
}
