package scanner.similarproducts;

import java.util.Vector;

/**
 * The similar-products scans, in their display order.
 */
public class SimilarProductsScanList extends Vector
{
}
