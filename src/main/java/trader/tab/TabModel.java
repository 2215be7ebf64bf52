package trader.tab;

import jclient.AccountInfo;
import jclient.FlagHolder;

/**
 * The model of a tab of a trading window: the page it shows (while it has none of its own, the
 * page of the window that took activity last) and the orders configuration of its orders split.
 */
public class TabModel extends ClickTraderWindow {
    private AccountInfo accountInfo;
    private final FlagHolder ordersConfig = new FlagHolder();

    public TabModel() {
    }

    public TabModel(AccountInfo page) {
        this.accountInfo = page;
    }

    /** The tab's page; the active window's page while the tab has none. */
    public AccountInfo getAccountInfo() {
        return accountInfo != null ? accountInfo : super.getAccountInfo();
    }

    public void setAccountInfo(AccountInfo page) {
        this.accountInfo = page;
    }

    private final TabState state = new TabState();

    /** What the tab's account selector reads: the tab's account and its page's settings. */
    public TabState getContext() {
        return state;
    }

    /** The account and settings of the tab's page. */
    public class TabState {
        /** The account the tab's page trades for, as the account selector shows it (ALL for a page of no account). */
        public jalrotor.AccountItem getAccount() {
            AccountInfo page = getAccountInfo();
            return jalrotor.AccountItem.of(page == null ? null : page.getAcctOrGroupSetting());
        }

        /** The settings of the tab's page. */
        public jclient.page.PageSettings getSettings() {
            AccountInfo page = getAccountInfo();
            return page == null ? new jclient.page.PageSettings() : page.getSettings();
        }
    }

    /** The table model of the tab: its page, laid out by its column layout. */
    public AccountInfo getTable() {
        return getAccountInfo();
    }

    /** A scale tab shows the scale summary above its tickers; this tab does not. */
    public boolean isScaleTab() {
        return false;
    }

    /** Whether the tab shows its orders below its rows, and how its orders table filters them. */
    public FlagHolder getOrdersConfig() {
        return ordersConfig;
    }

    /** Whether the tab's page shows in an open trading window. */
    public boolean isShown() {
        TradingTab window = findTab(getAccountInfo());
        return window != null && window.isShowing();
    }
}
