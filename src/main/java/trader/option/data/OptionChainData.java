package trader.option.data;

import java.util.ArrayList;
import java.util.List;

import jclient.Contract2;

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
        activeContracts = contracts == null ? new Contract2[0] : contracts;
        fireStatusChanged(CHANGED);
    }

    /** The first active underlying; null when no chain is active. */
    public Contract2 getActiveContract() {
        Contract2[] active = activeContracts;
        return active.length > 0 ? active[0] : null;
    }

    /** Adds the contract of a quote as a chain row. */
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

    /** Drops the chain rows and the active underlyings. */
    public void clearChains() {
        synchronized (chainRows) {
            chainRows.clear();
        }
        activeContracts = new Contract2[0];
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
        return (Contract2[]) activeContracts.clone();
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
}
