/*
 * List selection listener that passes each selection event to the option tab's sync routine with
 * the flag false; SyncSelectionListener passes true.
 */
package trader.option.gui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class NonSyncSelectionListener implements ListSelectionListener {

	final OptionTraderTab owner;

	NonSyncSelectionListener(OptionTraderTab owner)
	{
		this.owner = owner;
	}

	public void valueChanged(ListSelectionEvent e)
	{
		OptionTraderTab.syncSelectionOf(this.owner, e, false);
	}
}
