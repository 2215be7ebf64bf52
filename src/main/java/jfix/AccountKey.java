package jfix;

/** An account and the name it is shown under. */
public class AccountKey {
    private final String account;
    private final String name;

    public AccountKey(String account, String name) {
        this.account = account;
        this.name = name;
    }

    public String getAccount() {
        return account;
    }

    public String getName() {
        return name;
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
