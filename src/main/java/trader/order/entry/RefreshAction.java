package trader.order.entry;

/** Queued when the order of a window's model changed: the model's order is shown again. */
public class RefreshAction implements Runnable
{
	private final ObserverRefreshTask task;

	public RefreshAction(ObserverRefreshTask task)
	{
		this.task = task;
	}

	public void run()
	{
		task.owner.refresh();
	}
}
