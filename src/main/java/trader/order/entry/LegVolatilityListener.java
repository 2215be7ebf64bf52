package trader.order.entry;

import javax.swing.event.ChangeEvent;

/**
 * Notifies the leg panel when a leg's
 * volatility changes
 */
class LegVolatilityListener implements jalrorio.order.ComboChangeListener
{
	final OrderTicketPanel owner;

	LegVolatilityListener(OrderTicketPanel owner)
	{
		this.owner = owner;
	}

	public void stateChanged(ChangeEvent event)
	{
		// The change event itself is ignored; the leg panel re-reads the volatilities.
		owner.getContext()
		.getLegPanel()
		.onLegVolatilityChanged();
	}
}
