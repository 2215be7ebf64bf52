package jfix;

/**
 * An account and the name it is shown under. As the instrument of a position list's entry (an allocation
 * to the account) its symbol and code are the account.
 */
public class AccountKey extends Instrument {
    private final String account;
    private final String name;

    public AccountKey(String account, String name) {
        this.account = account;
        this.name = name;
        setSymbol(account);
    }

    public String getAccount() {
        return account;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getCode() {
        return account;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AccountKey && (account == null ? ((AccountKey) o).account == null : account.equals(((AccountKey) o).account));
    }

    @Override
    public int hashCode() {
        return account == null ? 0 : account.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
