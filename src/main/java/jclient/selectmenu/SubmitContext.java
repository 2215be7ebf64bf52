package jclient.selectmenu;

import javax.swing.SwingUtilities;

import jsecdef.ContractList;

/**
 * Hands contracts found off the event thread to a select menu on the event thread.
 */
public class SubmitContext
{
	final SelectMenuController controller;

	public SubmitContext( SelectMenuController controller)
	{
		this.controller = controller;
	}

	public void submit( ContractList orders)
	{
		SwingUtilities.invokeLater( new SubmitRunnable( this, orders));
	}
}
