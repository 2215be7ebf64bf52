package feature.company.fundamentals.ui;

import scanner.similarproducts.SimilarProductsScan;

/**
 * 开始扫描任务
 */
class SimilarProductsRunnable
    implements Runnable
{
    private final SimilarProductsScan scan;
    private final ScanCallback callback;

    public void run()
    {
        FundamentalsScannerView.runSimilarScan(callback.panel, scan);
    }

    /**
     * Both fields are assigned before the super call, so they are set before any superclass code
     * runs.
     */
    SimilarProductsRunnable(ScanCallback scanCallback, SimilarProductsScan similarproductsscan)
    {
        callback = scanCallback;
        scan = similarproductsscan;
        super();
    }
}
