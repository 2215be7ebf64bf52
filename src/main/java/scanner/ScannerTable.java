package scanner;

import jclient.AccountInfo;

public class ScannerTable
{
    public ScannerTable(AccountInfo info, AbstractScannerTabable tabColumns)
    {
    }
}
