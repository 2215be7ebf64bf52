package trader.portfolio;

import jalrotor.AccountListener;

import jclient.AppContext;

/**
 * The session's account model, and the listeners of its account events. The events come from the
 * session's AccountManager, which hands the account feed on to its listeners.
 */
public class PortfolioRegistry {
    private final AccountModel accountModel = new AccountModel();
    private boolean feeding;

    /** The session's account model; from the first call on it hears the account feed. */
    public synchronized AccountModel getAccountModel() {
        if (!feeding) {
            accounts().addListener(accountModel.getAccountCallback());
            feeding = true;
        }
        return accountModel;
    }

    public void addListener(AccountListener listener) {
        accounts().addListener(listener);
    }

    public void removeListener(AccountListener listener) {
        accounts().removeListener(listener);
    }

    private static AccountManager accounts() {
        return AppContext.getInstance().getAccountManager();
    }
}
