/*
 * Passes each destination change to the owning entry panel's static handler. isConsuming answers
 * false, so the event is not claimed.
 */
package trader.order.entry;

class DestinationHandler extends feature.destination.DestinationAdapter
{
	@Override
    public boolean isConsuming()
	{
		return false;
	}

	@Override
	public void destinationChanged(feature.destination.DestinationEvent event)
	{
		EntryPanel.handleDestinationChange(owner);
	}
	
	DestinationHandler(EntryPanel owner)
	{
		this.owner = owner;
	}

	final EntryPanel owner;
}
