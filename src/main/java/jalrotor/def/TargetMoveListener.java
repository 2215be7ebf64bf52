package jalrotor.def;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A choice of the default account page changed: the page refreshes which of its buttons are
 * enabled.
 */
class TargetMoveListener implements ActionListener
{
	final AccountDefaultPanel panel;

	TargetMoveListener (AccountDefaultPanel panel)
	{
		this.panel = panel;
	}

	public void actionPerformed (ActionEvent e)
	{
		AccountDefaultPanel.refreshPanel (panel);
	}
}
