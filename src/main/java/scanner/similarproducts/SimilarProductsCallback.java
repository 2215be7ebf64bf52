package scanner.similarproducts;

/**
 * Told which similar-products scan the user chose.
 */
public interface SimilarProductsCallback
{
	void onScanSelected(SimilarProductsScan scan);
}
