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

    /**
     * Hides the progress first, then builds scanner content from the scan's instrument type and
     * location, the built filter, the workspace scanner config and the description of the selected
     * contract, and then shows it.
     */
    public void run()
    {
        //关闭加载窗口
        FundamentalsScannerView.getHost(view).hideProgress();
        //创建扫描内容
        ScannerContent scannerContent = new ScanResultContent(this);
        scannerContent.setConfigId(FundamentalsScannerView.getClient(view).getWorkspace().getScannerConfig().getId());
        scannerContent.setInstrumentType(scan.getInstrumentType());
        scannerContent.setLocationCode(scan.getLocationCode());
        scannerContent.setFilter(filter);
        scannerContent.setDescription(FundamentalsScannerView.getModel(view).getSelection().getContract().getDescription());
        //显示面板
        FundamentalsScannerView.showContent(view, scannerContent);
    }

    final FundamentalsScannerView view;

    ScanResultRunnable(FundamentalsScannerView scannerView, SimilarProductsScan similarproductsscan, AdvancedFilter advancedfilter)
    {
        super();
        view = scannerView;
        scan = similarproductsscan;
        filter = advancedfilter;
    }
}
