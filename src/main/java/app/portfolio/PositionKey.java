package app.portfolio;

import jutils.StringUtils;

/**
 * Identifies a position of a portfolio: its conid and the key of its account, so one contract
 * can be held in several accounts.
 */
public class PositionKey {
    private final int conid;
    private final String accountKey;

    public PositionKey(Position position) {
        this(position.getConid(), position.getAccount() == null ? null : position.getAccount().getAcctOrGroup());
    }

    public PositionKey(int conid, String accountKey) {
        this.conid = conid;
        this.accountKey = accountKey;
    }

    static Integer conidOf(PositionKey key) {
        return Integer.valueOf(key.conid);
    }

    public boolean equals(Object o) {
        if (!(o instanceof PositionKey)) {
            return false;
        }
        PositionKey k = (PositionKey) o;
        return conid == k.conid && StringUtils.areEqual(accountKey, k.accountKey);
    }

    public int hashCode() {
        return conid ^ StringUtils.hashOf((Object) accountKey);
    }

    public String toString() {
        return conid + (accountKey == null ? "" : "@" + accountKey);
    }
}
