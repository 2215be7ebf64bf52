/*
 * Keeps the account info given at construction and returns it from page() unchanged.
 */
package scanner;

import jclient.AccountInfo;

public class ScannerTable
{
    private final AccountInfo page;

    public ScannerTable(AccountInfo info, AbstractScannerTabable tabColumns)
    {
        this.page = info;
    }

    /** The scanner page this table shows. */
    public AccountInfo page()
    {
        return page;
    }
}
