package scanner.similarproducts;

/**
 * The reload's last step, on the event thread: the page asks for the session's scan list again.
 */
public class ReloadRunnable implements Runnable
{
	final ReloadCallback callback;

	ReloadRunnable(ReloadCallback callback)
	{
		this.callback = callback;
	}

	public void run()
	{
		callback.t.pnl.reload();
	}
}
