package jclient.selectmenu;

/**
 * The select menu that a SubmitRunnable hands its contracts to.
 */
public class SubmitContext
{
	final SelectMenuController controller;

	public SubmitContext( SelectMenuController controller)
	{
		this.controller = controller;
	}
}
