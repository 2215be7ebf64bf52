package norrivio.attribs;

/**
 * The clearing of an order: its clearing account and whether it clears at IB or away.
 */
public class Clearing {
    private final String account;
    private final String term;

    private Clearing(String account, String term) {
        this.account = account;
        this.term = term;
    }

    /** @param term "IB" or "Away" */
    public static Clearing of(String account, String term) {
        return new Clearing(account, term);
    }

    public String getAccount() {
        return account;
    }

    /** Whether a clearing account is given. */
    public boolean isAssigned() {
        return account != null && account.length() > 0;
    }

    public String toString() {
        return term + (isAssigned() ? " " + account : "");
    }
}
