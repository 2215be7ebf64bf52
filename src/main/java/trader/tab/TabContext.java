package trader.tab;

import jclient.AccountInfo;

/**
 * The application's view of its trading window, as toolbars and pages get it: the same window,
 * tab item and page that {@link ClickTraderWindow} finds, or those of one page's tab.
 */
public class TabContext extends TraderTab {
    public TabContext() {
    }

    public TabContext(AccountInfo page) {
        super(page);
    }

    /** The tab's page, whose table the tab's selection follows. */
    public AccountInfo getTableInfo() {
        return getAccountInfo();
    }
}
