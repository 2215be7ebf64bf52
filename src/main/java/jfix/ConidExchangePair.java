/*
 * Pairs a contract id with the exchange it is asked on; ArConidExchangePair keeps lists of them
 * and writes each through append. Equality checks the exchange only when either side is strict.
 * The hash is the contract id alone, so pairs that are equal under either rule hash alike.
 */
package jfix;

/**
 * A contract id and the exchange it is asked on. Pairs are equal by contract id; a strict pair
 * also needs the same exchange.
 */
public class ConidExchangePair implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The exchange that forConid gives a pair built from a contract id alone.
     */
    public static final String ANY_EXCHANGE = "ANYEXCH";

    private int conid;
    private String exchange;
    private boolean strict;
    private boolean resolved;

    public ConidExchangePair() {
    }

    public ConidExchangePair(int conid, String exchange) {
        this.conid = conid;
        this.exchange = exchange;
    }

    public ConidExchangePair(jclient.Contract2 contract) {
        this(contract.getConid(), contract.getExchange());
    }

    /** The pair of a contract id on any exchange. */
    public static ConidExchangePair forConid(int conid) {
        return new ConidExchangePair(conid, ANY_EXCHANGE);
    }

    public int getConid() {
        return conid;
    }

    public int conid() {
        return conid;
    }

    public String getExchange() {
        return exchange;
    }

    public String exchange() {
        return exchange;
    }

    public boolean isStrict() {
        return strict;
    }

    public void setStrict(boolean strict) {
        this.strict = strict;
    }

    public boolean isResolved() {
        return resolved;
    }

    public void setResolved(boolean resolved) {
        this.resolved = resolved;
    }

    /**
     * Only a positive contract id counts, so the no-argument constructor's default of 0 is
     * invalid.
     */
    public boolean isValid() {
        return conid > 0;
    }

    /** Writes 6008=conid and 207=exchange. */
    public void append(StringBuffer sb) {
        FixBase.appendField(sb, 6008, conid);
        FixBase.appendField(sb, 207, exchange);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ConidExchangePair)) {
            return false;
        }
        ConidExchangePair other = (ConidExchangePair) o;
        if (conid != other.conid) {
            return false;
        }
        // If either side is strict, the exchange has to match as well, which keeps equals
        // symmetric; two null exchanges match.
        if (strict || other.strict) {
            return exchange == null ? other.exchange == null : exchange.equals(other.exchange);
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The exchange stays out of the hash because non-strict pairs with different exchanges are
        // equal and must hash alike.
        return conid;
    }

    @Override
    public String toString() {
        return conid + "@" + exchange;
    }
}
