/*
 * A table row tied to its table that also records the page it belongs to; getPage returns null
 * until setPage has run.
 */
package jclient.page;

import jclient.AccountInfo;
import jclient.RowContext;
import jtable.row.BaseRowTable;

public abstract class PageRow extends RowContext {
    private AccountInfo page;

    public PageRow(BaseRowTable table) {
        super(table);
    }

    /** The page the row belongs to. */
    public AccountInfo getPage() {
        return page;
    }

    public void setPage(AccountInfo page) {
        this.page = page;
    }
}
