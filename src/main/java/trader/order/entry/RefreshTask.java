/*
 * Runnable that rebuilds the given entry panel when run.
 */
package trader.order.entry;

class RefreshTask implements Runnable
{
	final EntryPanel owner;
	
	RefreshTask(EntryPanel owner)
	{
		this.owner = owner;
	}
	
	public void run()
	{
		owner.rebuild();
	}
}
