package jclient;

import trader.rebalance.RebalanceWindowFactory;

/**
 * The session's account pages (one AccountInfo page per account tab of the main window) and the
 * rebalance window factory that works on their accounts.
 */
public class Accounts {
    private final AppContext context;
    private RebalanceWindowFactory manager;

    public Accounts(AppContext context) {
        this.context = context;
    }

    public int getCount() {
        return context.getPageList().size();
    }

    /** The page at the index of the session's page list. */
    public AccountInfo getAccount(int index) {
        return context.getPageList().getAt(index);
    }

    /** The code of the session's current account. */
    public String getAccountCode() {
        return context.getCurrentAccount();
    }

    /** The session's one rebalance window factory, made on first use. */
    public synchronized RebalanceWindowFactory getManager() {
        if (manager == null) {
            manager = new RebalanceWindowFactory(context);
        }
        return manager;
    }
}
