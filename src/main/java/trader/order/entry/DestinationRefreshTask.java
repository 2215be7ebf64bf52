package trader.order.entry;

/** Queued when a destination type is added: rebuilds the listener's entry panel. */
public class DestinationRefreshTask implements Runnable
{
	final DestinationListener listener;

	DestinationRefreshTask(DestinationListener listener)
	{
		this.listener = listener;
	}

	public void run()
	{
		this.listener.owner.rebuild();
	}
}
