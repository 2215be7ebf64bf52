package scanner.similarproducts;

/**
 * Receives the list of similar-products scans once it is loaded, or the reason it could not be.
 */
public interface ScanListCallback
{
	void scanListReceived(SimilarProductsScanList list);

	void scanListFailed(String msg);
}
