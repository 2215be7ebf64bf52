/*
 * Turns each change event into a refresh of the order panel. The refresh is posted to the Swing
 * event thread with invokeLater rather than run inline.
 */
package trader.order.entry;

import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class EntryRefreshListener implements ChangeListener
{
	final OrderPanel owner;
	
	EntryRefreshListener(OrderPanel owner)
	{
		this.owner = owner;
	}
	
	public void stateChanged(ChangeEvent event)
	{
		SwingUtilities.invokeLater(OrderPanel.refreshTaskOf(owner));
	}
}
