/*
 * Shows the results of a similar-products scan. It first asks the host to show the scanner if
 * selected. It then fills a ScanResultContent with the scanner config id, the scan's instrument
 * type and location, the built filter and the selected contract's description, and hands it to the
 * controller.
 */
package feature.company.fundamentals.ui;

import belvalio.ScannerContent;

import scanner.AdvancedFilter;
import scanner.similarproducts.SimilarProductsScan;

/**
 * 运行任务
 */
class ScanResultRunnable implements Runnable
{
    private final SimilarProductsScan scan;
    private final AdvancedFilter filter;

    public void run()
    {
        //关闭加载窗口
        ScannerController.getHost(view).showScannerIfSelected();
        //创建扫描内容
        ScannerContent scannerContent = new ScanResultContent(this);
        // The config id is read from the client's workspace when run, not at construction.
        scannerContent.setConfigId(ScannerController.getClient(view).getWorkspace().getScannerConfig().getId());
        scannerContent.setInstrumentType(scan.getInstrumentType());
        scannerContent.setLocation(scan.getLocationCode());
        scannerContent.setFilter(filter);
        // Requires the model to have a selection with a contract at the time this runs.
        scannerContent.setDescription(ScannerController.getModel(view).getSelection().getContract().getDescription());
        //显示面板
        ScannerController.showContent(view, scannerContent);
    }

    final ScannerController view;

    ScanResultRunnable(ScannerController scannerView, SimilarProductsScan similarProductsScan, AdvancedFilter advancedFilter)
    {
        super();
        view = scannerView;
        scan = similarProductsScan;
        filter = advancedFilter;
    }
}
