/*
 * Runs a similar-products scan on the scanner controller that owns the given listener, with the
 * scan captured at construction.
 */
package feature.company.fundamentals.ui;

import scanner.similarproducts.SimilarProductsScan;

/**
 * 开始扫描任务
 */
class SimilarProductsRunnable
    implements Runnable
{
    private final SimilarProductsScan scan;
    private final SimilarScanListener callback;

    public void run()
    {
        // The controller is taken from the callback's owner field when run; none is stored here.
        ScannerController.runSimilarScan(callback.owner, scan);
    }

    SimilarProductsRunnable(SimilarScanListener scanCallback, SimilarProductsScan similarProductsScan)
    {
        super();
        callback = scanCallback;
        scan = similarProductsScan;
    }
}
