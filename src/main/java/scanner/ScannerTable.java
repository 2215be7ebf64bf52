package scanner;

import jclient.AccountInfo;

public class ScannerTable
{
    private final AccountInfo page;
    private final AbstractScannerTabable tabColumns;

    public ScannerTable(AccountInfo info, AbstractScannerTabable tabColumns)
    {
        this.page = info;
        this.tabColumns = tabColumns;
    }

    /** The scanner page this table shows. */
    public AccountInfo page()
    {
        return page;
    }

    public AbstractScannerTabable getTabColumns()
    {
        return tabColumns;
    }
}
