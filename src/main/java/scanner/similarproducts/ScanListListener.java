package scanner.similarproducts;

/**
 * Told of each similar-products scan list the session takes (SimilarProductsManager).
 */
public interface ScanListListener
{
	void onListUpdated(SimilarProductsScanList list);
}
