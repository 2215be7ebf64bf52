package scanner.similarproducts;

/**
 * The session's similar-products scans under the name AppContext.getSimilarProductsService() gives
 * them: the similar-products manager.
 */
public class SimilarProductsService extends SimilarProductsManager
{
}
