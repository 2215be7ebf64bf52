package feature.clearing;

/**
 * The account code a view or order clears for (its symbol, as in the clearing records) and the
 * account key it is known by; the key is null when the account has none.
 */
public class ClearingInfo {
    private final String symbol;
    private final String accountKey;

    public ClearingInfo(String symbol, String accountKey) {
        this.symbol = symbol;
        this.accountKey = accountKey;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getAccountKey() {
        return accountKey;
    }

    /** Clears outside the session's own accounts: the account has no key it is known by. */
    public boolean isExternal() {
        return accountKey == null;
    }
}
