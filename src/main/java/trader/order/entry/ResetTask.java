/*
 * Runnable that resets the given combo ticket through ComboTicket's static reset hook.
 */
package trader.order.entry;

class ResetTask implements Runnable
{
	ResetTask(ComboTicket orderTicketPanel)
	{
		this.owner = orderTicketPanel;
	}
	
	public void run()
	{
		ComboTicket.resetOf(owner);
	}
	
	final ComboTicket owner;
}
