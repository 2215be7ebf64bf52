package trader.common;

/**
 * The account a trader window works for; no account set means all accounts.
 */
public class TraderSettings {
    private String account;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /** True when no account is set or the given account is the one set. */
    public boolean matchesAccount(String other) {
        if (account == null || account.trim().length() == 0)
            return true;
        return account.equalsIgnoreCase(other);
    }
}
