/*
 * A runnable that defers a flush: run calls onFlush on the stored listener.
 */
package rallero;

class FlushTask implements Runnable
{
	final RequestListener target;
	final TaskOwner owner;
	
	FlushTask( TaskOwner owner, RequestListener target)
	{
		this.owner = owner;
		this.target = target;
	}

	@Override
	public void run()
	{
		target.onFlush();
	}
}
