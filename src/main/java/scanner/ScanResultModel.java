package scanner;

import jcolumn.Layout;

public class ScanResultModel
{
    public ScanResultModel(Layout layout, AbstractScannerTabable scannerTabColumns)
    {
    }
}
