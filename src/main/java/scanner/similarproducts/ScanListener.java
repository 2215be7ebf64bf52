package scanner.similarproducts;

/**
 * Told about similar-products scans: a scan the user created, and new results of a requested scan.
 * A listener implements the events it waits for.
 */
public interface ScanListener extends scanner.ScanListener
{
	/** The user created (saved) the scan. */
	default void scanCreated(SimilarProductsScan scan)
	{
	}

	/** The requested scan's results arrived or changed. */
	default void onScanUpdated(SimilarProductsScan scan)
	{
	}
}
