package jalrotor.def;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

/**
 * Listens to the default radio of each pane of a PaneGroup: the pane whose radio was clicked
 * becomes the selected one.
 */
public class PaneRadioListener implements ActionListener
{
	final PaneGroup owner;

	PaneRadioListener (PaneGroup owner)
	{
		this.owner = owner;
	}

	public void actionPerformed (ActionEvent e)
	{
		for (Iterator iter = owner.getPanes ().iterator (); iter.hasNext ();)
		{
			AccountDefaultPane pane = (AccountDefaultPane) iter.next ();
			if (pane.getDefaultRadio () == e.getSource ())
			{
				owner.selectPane (pane);
				return;
			}
		}
	}
}
