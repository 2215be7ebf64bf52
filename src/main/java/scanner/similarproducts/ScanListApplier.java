package scanner.similarproducts;

/**
 * Shows the loaded scan list in the loader's page, on the event thread.
 */
public class ScanListApplier implements Runnable
{
	final ScanListLoader loader;
	final SimilarProductsScanList list;

	ScanListApplier(ScanListLoader loader, SimilarProductsScanList list)
	{
		this.loader = loader;
		this.list = list;
	}

	public void run()
	{
		loader.pnl.showScans(list);
	}
}
