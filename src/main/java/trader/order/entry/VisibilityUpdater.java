/*
 * Runnable that shows or hides the entry panel's primary and secondary rows together, using the
 * flag fixed at construction.
 */
package trader.order.entry;

class VisibilityUpdater implements Runnable
{
	final EntryPanel owner;
	final boolean visible;
	
	VisibilityUpdater(
		EntryPanel owner, boolean visible)
	{
		this.owner = owner;
		this.visible = visible;
	}
	
	public void run()
	{
		EntryPanel.primaryRowOf(owner)
			.setVisible(visible);
		EntryPanel.secondaryRowOf(owner)
			.setVisible(visible);
	}
}
