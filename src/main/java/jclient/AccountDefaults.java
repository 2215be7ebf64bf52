package jclient;

/**
 * The account defaults of the user's settings: the account or group that new work defaults to.
 */
public class AccountDefaults {
    private String accountFilter;

    /** The default account or group; null when none is set. */
    public String getAccountFilter() {
        return accountFilter;
    }
}
