package trader.option.data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jalrorio.ChainSet;

import jclient.Contract2;
import jclient.RequestFactory;

import jfix.OrderType;
import jfix.SecDefRequest;

/**
 * The data of the option chains a trader shows: the underlyings whose chains are active, the chain
 * rows added from quotes, and the listeners told of each change (status CHANGED).
 */
public class OptionChainData {
    /** The status listeners hear when the chain data changed. */
    public static final int CHANGED = 0;

    private final List<OptionDataListener> listeners = new ArrayList<OptionDataListener>();
    private Contract2[] activeContracts = new Contract2[0];
    private final List<Contract2> chainRows = new ArrayList<Contract2>();

    public void addListener(OptionDataListener listener) {
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public void removeListener(OptionDataListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /** The underlyings whose chains are shown. */
    public void setActiveContracts(Contract2[] contracts) {
        activeContracts = contracts;
        fireStatusChanged(CHANGED);
    }

    /** The first active underlying; null when no chain is active. */
    public Contract2 getActiveContract() {
        Contract2[] active = activeContracts;
        return active.length > 0 ? active[0] : null;
    }

    /** Adds the contract of a quote, or an option a chain request's answer defines, as a chain row. */
    public void addQuote(Contract2 quote) {
        synchronized (chainRows) {
            chainRows.add(quote);
        }
        fireStatusChanged(CHANGED);
    }

    public List<Contract2> getChainRows() {
        synchronized (chainRows) {
            return new ArrayList<Contract2>(chainRows);
        }
    }

    /** Drops the chain rows; the active underlyings stay, so their chains can be asked for again. */
    public void clearChains() {
        synchronized (chainRows) {
            chainRows.clear();
        }
        fireStatusChanged(CHANGED);
    }

    /** Whether the contract of the conid is an active underlying or a chain row. */
    public boolean contains(int conid) {
        Contract2[] active = activeContracts;
        for (int i = 0; i < active.length; i++) {
            if (active[i] != null && active[i].getConid() == conid) {
                return true;
            }
        }
        synchronized (chainRows) {
            for (Contract2 row : chainRows) {
                if (row != null && row.getConid() == conid) {
                    return true;
                }
            }
        }
        return false;
    }

    public void fireStatusChanged(int status) {
        List<OptionDataListener> copy;
        synchronized (listeners) {
            copy = new ArrayList<OptionDataListener>(listeners);
        }
        for (OptionDataListener listener : copy) {
            listener.onStatusChanged(status);
        }
    }

    /** The active underlyings, in their order. */
    public Contract2[] getContracts() {
        return activeContracts.clone();
    }

    /** Whether the contract is an active underlying or a chain row. */
    public boolean contains(Contract2 contract) {
        return contract != null && contains(contract.getConid());
    }

    /** The symbol of the first active underlying; null when no chain is active. */
    public String getTitle() {
        Contract2 active = getActiveContract();
        return active == null ? null : active.getSymbol();
    }

    /** The key of the chain request: the first active underlying's contract id; the default key while no chain is active. */
    public RequestFactory getRequestKey() {
        Contract2 active = getActiveContract();
        return active == null ? RequestFactory.DEFAULT : new RequestFactory(active.getConid(), 0);
    }

    /** What the chain request asks for: the option definitions of the first active underlying's symbol. */
    public SecDefRequest getRequestParams() {
        Contract2 active = getActiveContract();
        SecDefRequest query = new SecDefRequest();
        query.setSymbol(active == null ? null : active.getSymbol());
        query.setSecType(OrderType.OPTION);
        return query;
    }

    /** The most rows a chain table lays out from its first chain row: as many as the largest chain filter the chain logic applies. */
    public static final int MAX_ROWS = 1000;

    /** Whether a chain table that has reached the row (counted from its first chain row) takes no more. */
    public boolean isRowLimitReached(int row) {
        return row >= MAX_ROWS;
    }

    /** The user's own chains: the option chain rows, a call with the put of its symbol, expiry and strike. */
    public ChainSet getMyChains() {
        return chainsOf(getChainRows());
    }

    /** The chains of the option chain rows on an active underlying: an option's symbol is its underlying's. */
    public ChainSet getChainFilter() {
        Contract2[] active = activeContracts;
        List<Contract2> rows = new ArrayList<Contract2>();
        for (Contract2 row : getChainRows()) {
            for (int i = 0; i < active.length; i++) {
                if (row != null && active[i] != null && row.getSymbol() != null && row.getSymbol().equals(active[i].getSymbol())) {
                    rows.add(row);
                    break;
                }
            }
        }
        return chainsOf(rows);
    }

    /** The options among the contracts as chains: one entry for each symbol, expiry and strike, its call and its put (Contract2.NONE for a side none is of). */
    private static ChainSet chainsOf(List<Contract2> contracts) {
        Map<String, Contract2[]> pairs = new LinkedHashMap<String, Contract2[]>();
        for (Contract2 contract : contracts) {
            if (contract == null || !contract.isOption()) {
                continue;
            }
            String key = contract.getSymbol() + ' ' + contract.getExpiry() + ' ' + contract.getStrike();
            Contract2[] pair = pairs.get(key);
            if (pair == null) {
                pair = new Contract2[] { Contract2.NONE, Contract2.NONE };
                pairs.put(key, pair);
            }
            char right = contract.getRight();
            pair[right == 'C' || right == 'c' || right == '1' ? 0 : 1] = contract;
        }
        List<ChainEntry> entries = new ArrayList<ChainEntry>();
        for (Contract2[] pair : pairs.values()) {
            entries.add(new ChainEntry(pair[0], pair[1]));
        }
        return new ChainSet(entries);
    }

    /** Whether the session's order with the id is on a contract of the chains. */
    public boolean containsOrder(jfix.OrderId orderId) {
        jclient.AppContext session = jclient.AppContext.getInstance();
        jclient.Order order = orderId == null || session == null ? null : session.getOrderBook().findOrder(orderId.getValue());
        return order != null && contains(order.getContract());
    }
}
