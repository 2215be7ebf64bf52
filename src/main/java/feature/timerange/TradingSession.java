package feature.timerange;

import trader.alert.data.AccountInfo;

public class TradingSession {
    private final AccountSelection accountSelection = new AccountSelection();

    /** The account chosen for the session's trading. */
    public AccountSelection getAccountSelection() {
        return accountSelection;
    }

    /** The trading session is active while the application's session is (logged in). */
    public boolean isActive() {
        return jclient.AppContext.hasInstance() && jclient.AppContext.getInstance().isActive();
    }

    /** Holds the chosen account; nothing in the program chooses one yet, so it is none. */
    public static class AccountSelection {
        private AccountInfo selected;

        public AccountInfo getSelected() {
            return selected;
        }
    }
}
