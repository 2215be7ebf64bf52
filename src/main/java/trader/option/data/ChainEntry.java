package trader.option.data;

import java.util.List;

import jclient.Contract2;

/**
 * One chain of a chain set: the call and the put of a strike and expiry, as keys the session's
 * contract cache resolves. A side the chain has no contract for is an invalid key.
 */
public class ChainEntry {
    private final Contract2 callKey;
    private final Contract2 putKey;

    public ChainEntry(Contract2 callKey, Contract2 putKey) {
        this.callKey = callKey;
        this.putKey = putKey;
    }

    /** The entries of a chain set, in their order. */
    public static ChainEntry[] of(List entries) {
        return (ChainEntry[]) entries.toArray(new ChainEntry[entries.size()]);
    }

    public Contract2 getCallKey() {
        return callKey;
    }

    public Contract2 getPutKey() {
        return putKey;
    }
}
