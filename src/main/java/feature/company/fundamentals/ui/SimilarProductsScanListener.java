/*
 * Receives the outcome of building a merged filter for a similar-products scan. A built filter
 * schedules the scan on the controller together with that filter. An error shows the scanner if
 * selected and logs the message.
 */
package feature.company.fundamentals.ui;

import jutils.StringUtils;

import scanner.AdvancedFilter;
import scanner.similarproducts.SimilarProductsListener;
import scanner.similarproducts.SimilarProductsScan;

/**
 * 合并过滤器构建监听器
 */
class SimilarProductsScanListener
    implements SimilarProductsListener
{

    public void onFilterBuilt(AdvancedFilter filter)
    {
        ScannerController.scheduleScan(view, scan, filter);
    }

    public void onError(String errorMessage)
    {
        // On failure no scan is scheduled; only this host call and the log entry happen.
        ScannerController.getHost(view).showScannerIfSelected();
        StringUtils.logError((new StringBuilder()).append("Error building merged filter: ").append(errorMessage).toString());
    }

    SimilarProductsScanListener(ScannerController scannerView, SimilarProductsScan similarProductsScan)
    {
        super();
        view = scannerView;
        scan = similarProductsScan;
    }

    private final SimilarProductsScan scan;
    private final ScannerController view;
}
