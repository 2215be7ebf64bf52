package trader.order.entry;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** A leg price committed in the leg panel: the ticket's model tells its listeners its legs changed. */
public class MenuEntry implements ActionListener
{
	final OrderTicketPanel owner;

	MenuEntry(OrderTicketPanel owner)
	{
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent event)
	{
		ComboTicket ticket = OrderTicketPanel.ticketOf(this.owner);
		if (ticket != null && ticket.getModel() != null)
			ticket.getModel().getChangeSupport().fireStateChanged();
	}
}
