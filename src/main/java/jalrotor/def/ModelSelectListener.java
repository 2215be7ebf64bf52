package jalrotor.def;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import feature.configure.AccountFilter;

class ModelSelectListener implements ActionListener
{
	final ResizablePopup owner;
	ModelSelectListener (ResizablePopup td)
	{
		owner = td;
	}
	public void actionPerformed (ActionEvent av)
	{
		// Only an AccountFilter item in the model combo triggers the filter handling; other items
		// are ignored.
		if (AccountSpec.testMode || ResizablePopup.getModelCombo (owner).getSelectedItem() instanceof AccountFilter)
		{
			owner.onFilterSelected ();
		}
	}
}
