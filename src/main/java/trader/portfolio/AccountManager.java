package trader.portfolio;

import jalrotor.def.AccountSpec;
import jclient.AccountInfo;
import jclient.AppContext;

import trader.tab.TabHost;

/**
 * The session's accounts as the trading windows show them: the page the user works on is the
 * current account.
 */
public class AccountManager {

    /** The trading window whose page is the current account; null before the session has one. */
    public TabHost getCurrentAccount() {
        AppContext context = AppContext.getInstance();
        return context == null ? null : context.getTabs();
    }

    /** The page of the current account. */
    public AccountInfo getActive() {
        TabHost current = getCurrentAccount();
        return current == null ? null : current.getAccountInfo();
    }

    /** Whether the session has one account only. */
    public boolean isSingleAccount() {
        return AppContext.getInstance().isSingleAccount();
    }

    /** Whether the session has more than one account. */
    public boolean isMultiAccount() {
        return !isSingleAccount();
    }

    /**
     * Chooses the account (or group) the account window shows; null drops the choice, so the
     * session's default account is shown again.
     */
    public void setSelectedAccount(AccountSpec account) {
        AppContext.getInstance().getAccountSettings().setCurrentAccount(account);
    }
}
