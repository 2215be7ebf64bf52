/*
 * Service-queue callback that, on completion, schedules a ReloadRunnable built from itself on the
 * Swing event dispatch thread.
 */
package scanner.similarproducts;

import javax.swing.SwingUtilities;

import jconnection.service.ServiceCallback;

class ReloadCallback
 implements ServiceCallback
{
	final ReloadTask t;
	
	ReloadCallback(ReloadTask t)
	{
		this.t = t;
	}
	
	public void onComplete()
	{
		SwingUtilities.invokeLater(new ReloadRunnable(this));
	}
}
