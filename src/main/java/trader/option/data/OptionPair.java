package trader.option.data;

import jclient.Contract2;

/**
 * One row of the option chain: the call and the put of a strike and expiry. A side the chain has
 * no contract for is Contract2.NONE. Pairs sort by symbol, then expiry, then strike, so the pairs
 * of one underlying stand together; two pairs of the same call and put (by contract id) are equal.
 */
public class OptionPair implements Comparable<OptionPair> {
    private final Contract2 call;
    private final Contract2 put;

    public OptionPair(Contract2 call, Contract2 put) {
        this.call = call;
        this.put = put;
    }

    public Contract2 getCall() {
        return call;
    }

    public Contract2 getPut() {
        return put;
    }

    /** The contract a group row of the pair shows: the call, or the put when there is no call. */
    public Contract2 getGroupLabel() {
        return call != Contract2.NONE ? call : put;
    }

    /** The symbol of the pair's contracts; empty when it has neither a call nor a put. */
    public String getSymbol() {
        Contract2 c = getGroupLabel();
        return c == Contract2.NONE || c.getSymbol() == null ? "" : c.getSymbol();
    }

    private String getExpiry() {
        Contract2 c = getGroupLabel();
        return c == Contract2.NONE || c.getExpiry() == null ? "" : c.getExpiry();
    }

    private double getStrike() {
        Contract2 c = getGroupLabel();
        return c == Contract2.NONE ? 0 : c.getStrike();
    }

    public int compareTo(OptionPair other) {
        int result = getSymbol().compareTo(other.getSymbol());
        if (result == 0) {
            result = getExpiry().compareTo(other.getExpiry());
        }
        if (result == 0) {
            result = Double.compare(getStrike(), other.getStrike());
        }
        return result;
    }

    private static int idOf(Contract2 contract) {
        return contract == Contract2.NONE ? 0 : contract.getConid();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof OptionPair)) {
            return false;
        }
        OptionPair other = (OptionPair) o;
        return idOf(call) == idOf(other.call) && idOf(put) == idOf(other.put);
    }

    @Override
    public int hashCode() {
        return 31 * idOf(call) + idOf(put);
    }

    /** Whether this pair holds the other's contracts and more: the other is this pair with a side missing. */
    public boolean completes(OptionPair other) {
        return !equals(other) && (idOf(other.call) == 0 || idOf(other.call) == idOf(call))
                && (idOf(other.put) == 0 || idOf(other.put) == idOf(put));
    }
}
