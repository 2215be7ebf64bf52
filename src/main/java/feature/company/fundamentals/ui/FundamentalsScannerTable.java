/*
 * A scanner table that can also serve as a PageSource; the account info and tab columns go
 * straight to ScannerTable.
 */
package feature.company.fundamentals.ui;

import jclient.AccountInfo;

import jclient.page.PageSource;

import scanner.AbstractScannerTabable;
import scanner.ScannerTable;

class FundamentalsScannerTable extends ScannerTable implements PageSource
{
    public FundamentalsScannerTable(ScannerController panel, AccountInfo info, AbstractScannerTabable tabColumns)
    {
        super(info, tabColumns);
    }
}
