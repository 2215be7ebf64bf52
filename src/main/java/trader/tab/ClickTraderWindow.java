package trader.tab;

import jclient.AccountInfo;

/**
 * The user's trading window as the menus see it: the window that took activity last, its active
 * tab item and that item's page.
 */
public class ClickTraderWindow implements TabHost {

    public TradingTab getWindow() {
        return TradingTab.getCurrent();
    }

    public TabItem getActiveItem() {
        TradingTab window = getWindow();
        return window == null ? null : window.getActiveItem();
    }

    public AccountInfo getActivePage() {
        TabItem item = getActiveItem();
        return item == null ? null : item.getActivePage();
    }

    public AccountInfo getCurrentPage() {
        return getActivePage();
    }

    public AccountInfo getAccountInfo() {
        TabItem item = getActiveItem();
        return item == null ? null : item.getAccountInfo();
    }

    public TabItem getTabItem() {
        return getActiveItem();
    }

    public AccountInfo getCurrentAccount() {
        return getActivePage();
    }
}
