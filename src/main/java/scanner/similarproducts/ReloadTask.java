/*
 * Reloads a configuration panel's scans and then queues a ReloadCallback on the application's
 * service queue, so follow-up work returns to the Swing thread. While the shared flipped flag is
 * set, the reset and reload steps are skipped and only the callback is queued.
 */
package scanner.similarproducts;

import jclient.AppContext;

import feature.configure.panels.generic.ConfigRoot;

import scanner.ScannerSubscriptions;

class ReloadTask implements Runnable
{
	final SimilarProductsCfgPnl pnl;
	
	ReloadTask(SimilarProductsCfgPnl pnl)
	{
		this.pnl = pnl;
	}
	
	public void run()
	{
		AppContext app = ConfigRoot.getAppContext();
		if( !SimilarProductsMgr.flipped )
		{
			// The panel's scanner subscription is dropped only while the session is disconnected.
			if( !app.getSession().isConnected() )
			{
				ScannerSubscriptions
						.unsubscribe(SimilarProductsCfgPnl.getRequest(pnl));
			}
			SimilarProductsCfgPnl.resetScans(pnl);
			SimilarProductsCfgPnl.setScanList(pnl,SimilarProductsCfgPnl.getSavedScanList(pnl));
			app = AppContext.getInstance();
		}
		app.getServiceQueue().enqueue(
				new ReloadCallback(this));
	}
}
