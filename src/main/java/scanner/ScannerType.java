package scanner;

/**
 * The kind of scanner a scan belongs to.
 */
public enum ScannerType
{
    MARKET_SCANNER,
    SIMILAR_PRODUCTS
}
