package norrivio.attribs;

/**
 * The clearing of an order: its clearing account and its term ("IB" or "Away").
 */
public class Clearing {
    /** The clearing of an order before the user or a rule chose one: no term and no account. */
    public static final Clearing UNSPECIFIED = new Clearing(null, null);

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

    /** Whether a clearing account is given (the allocation then sends its user). */
    public boolean isSet() {
        return isAssigned();
    }

    /** Whether the clearing can be sent: term "IB" or "Away", with its account. */
    public boolean isValid() {
        return isAssigned() && ("IB".equals(term) || "Away".equals(term));
    }

    /** The clearing account sent with the order. */
    public String getValue() {
        return account;
    }

    /** No term and no account: the clearing adds nothing to a label. */
    public boolean isBlank() {
        return (term == null || term.length() == 0) && !isAssigned();
    }

    /** The clearing's name: its account. */
    public String getName() {
        return account;
    }

    /** The clearing's code: its term ("IB" or "Away"). */
    public String getCode() {
        return term;
    }

    /** Clearing away (at another broker) needs the account it clears at. */
    public boolean requiresAccount() {
        return "Away".equals(term);
    }

    /** A clearing instruction other than "IB", "PTA" or "Away": shown as special and sent without a code. */
    public boolean isSpecial() {
        return term != null && term.length() > 0 && !"IB".equals(term) && !"PTA".equals(term)
                && !"Away".equals(term);
    }

    /** A clearing taken from the PTA register: derived from the symbol's clearing profiles. */
    public boolean isDerived() {
        return "PTA".equals(term);
    }

    /** Term "IB" with no account of its own: the order is only routed, with no override code. */
    public boolean isRouteOnly() {
        return "IB".equals(term) && !isAssigned();
    }

    /** No account of its own: the order default's clearing code applies. */
    public boolean usesOrderDefault() {
        return !isAssigned();
    }

    /** Whether the clearing's account is known; an unresolved one is asked of the clearing service. */
    public boolean isResolved() {
        return isAssigned();
    }

    public String toString() {
        return term + (isAssigned() ? " " + account : "");
    }
}
