package feature.company.fundamentals.ui;

import jutils.StringUtils;

import scanner.AdvancedFilter;
import scanner.similarproducts.SimilarProductsListener;

/**
 * The scanner card's listener on the session's similar-products scans: a filter built again for a
 * scan shows the selected entry again with it; an error is logged.
 */
public class FilterTable implements SimilarProductsListener
{
    final ScannerController owner;

    public FilterTable(ScannerController owner)
    {
        this.owner = owner;
    }

    public void onFilterBuilt(AdvancedFilter filter)
    {
        ScannerController.reloadSelection(owner);
    }

    public void onError(String errorMessage)
    {
        StringUtils.logError("Similar products: " + errorMessage);
    }
}
