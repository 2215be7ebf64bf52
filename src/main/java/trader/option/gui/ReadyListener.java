package trader.option.gui;

import javax.swing.SwingUtilities;

import obtator.jutils.StatusCallback;
import obtator.jutils.StatusEvent;

class ReadyListener implements StatusCallback, Runnable {

	final OptionStatsPanel owner;

	ReadyListener(OptionStatsPanel owner)
	{
		this.owner = owner;
	}

	public void onResult( StatusEvent status )
	{
		// Display work is queued on the Swing event thread rather than run in the callback.
		SwingUtilities.invokeLater( new DisplayTask(this) );
	}

	/** Run by the panel's size update once its delay has passed. */
	public void run()
	{
		onResult( null );
	}
}
