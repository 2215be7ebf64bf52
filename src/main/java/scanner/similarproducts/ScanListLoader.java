/*
 * Callback for a scan-list request. On success it detaches the panel's list listener, then updates
 * the list view through a ScanListApplier that holds the received list; on failure it only logs an
 * error.
 */
package scanner.similarproducts;

import jutils.StringUtils;

class ScanListLoader implements ScanListCallback
{
	final SimilarProductsCfgPnl pnl;
	
	ScanListLoader(SimilarProductsCfgPnl pnl)
	{
		this.pnl = pnl;
	}
	
	public void scanListReceived(SimilarProductsScanList list)
	{
		SimilarProductsCfgPnl.getListView(pnl).removeListener(SimilarProductsCfgPnl.getListListener(pnl));
		SimilarProductsCfgPnl.getListView(pnl).update(new ScanListApplier(this, list));
	}
	
	public void scanListFailed(String msg)
	{
		StringUtils.logError("SimilarProductsCfgPnl: unable to retrieve SimilarProductsScanList");
	}
}
