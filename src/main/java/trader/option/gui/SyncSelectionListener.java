/*
 * List selection listener that passes each selection event to the option tab's sync routine with
 * the flag true.
 */
package trader.option.gui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SyncSelectionListener implements ListSelectionListener {

	final OptionTraderTab owner;

	SyncSelectionListener(OptionTraderTab owner)
	{
		this.owner = owner;
	}

	public void valueChanged( ListSelectionEvent e )
	{
		OptionTraderTab.syncSelectionOf(this.owner, e, true);
	}
}
