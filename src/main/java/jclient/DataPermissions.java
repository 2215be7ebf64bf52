package jclient;

import jfix.OrderType;

/**
 * Which market data of a contract can be watched (and alarmed on): quotes (bid and ask), the last
 * trade and the volume. Forex quotes carry no trades, so neither last price nor volume; an index
 * is computed, so it has no quotes.
 */
public class DataPermissions {
    private final Contract2 contract;

    public DataPermissions(Contract2 contract) {
        this.contract = contract;
    }

    public boolean allowsQuotes() {
        return contract.getSecType() != OrderType.INDEX;
    }

    public boolean allowsLast() {
        return contract.getSecType() != OrderType.CASH;
    }

    public boolean allowsVolume() {
        return contract.getSecType() != OrderType.CASH;
    }
}
