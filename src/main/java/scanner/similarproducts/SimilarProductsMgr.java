package scanner.similarproducts;

/**
 * The similar-products scans as the scan editor saves them (SimilarProductsManager holds them).
 */
public abstract class SimilarProductsMgr
{
    public static boolean flipped;

    /** Keeps the scan in the scan list (in place of the scan with its id) and tells the listener. */
    public abstract void saveScan(SimilarProductsScan scan, ScanListener listener);
}
