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
        ScannerController.runSimilarScan(callback.panel, scan);
    }

    SimilarProductsRunnable(ScanCallback scanCallback, SimilarProductsScan similarproductsscan)
    {
        super();
        callback = scanCallback;
        scan = similarproductsscan;
    }
}
