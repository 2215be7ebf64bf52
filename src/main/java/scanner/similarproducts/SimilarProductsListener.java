package scanner.similarproducts;

import scanner.AdvancedFilter;

/**
 * Told when the merged filter of a similar-products search is built, or why it failed.
 */
public interface SimilarProductsListener
{
	void onFilterBuilt(AdvancedFilter filter);

	void onError(String errorMessage);
}
