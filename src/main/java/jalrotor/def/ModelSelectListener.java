/*
 * Forwards an action to the owning row's onFilterSelected only when the row's account combo
 * currently holds an AccountFilter; any other selection is ignored outside test mode.
 */
package jalrotor.def;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import feature.configure.AccountFilter;

class ModelSelectListener implements ActionListener
{
	final DefaultAccountRow owner;
	ModelSelectListener (DefaultAccountRow td)
	{
		owner = td;
	}
	public void actionPerformed (ActionEvent av)
	{
		if (AccountSpec.testMode || owner.getAccountCombo ().getSelectedItem() instanceof AccountFilter)
		{
			owner.onFilterSelected ();
		}
	}
}
